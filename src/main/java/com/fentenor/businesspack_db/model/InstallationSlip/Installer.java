/*
 * Pairs an installer value with an installer id as two strings, each null until set.
 * InstallationSlip keeps a list of these, and both classes implement Serializable.
 */
package com.fentenor.businesspack_db.model.InstallationSlip;

import java.io.Serializable;

public class Installer implements Serializable {

    private String installer;
    private String installer_id;

    public String getInstaller() {
        return installer;
    }

    public void setInstaller(String installer) {
        this.installer = installer;
    }

    public String getInstaller_id() {
        return installer_id;
    }

    public void setInstaller_id(String installer_id) {
        this.installer_id = installer_id;
    }
}
