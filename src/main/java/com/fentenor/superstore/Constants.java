package com.fentenor.superstore;

import com.fentenor.businesspack_db.model.SettingsConfig;

/**
 * Process-wide settings: the company config row (SETTINGS_CONFIG) and the values taken from it
 * (db identifier, MPID, partner id, hosts), plus fixed keys. The config is applied by the download
 * service, the login screens and AppState.initialize; nothing here is persisted.
 *
 * Hosts chain as the config says: the config host (a setting, see getConfigUrl) answers with the
 * SettingsConfig whose url, fast_api_url, wallet_api and b2c_url are stored here by the setters.
 */
public class Constants {

    /** SharedPreferences file of the cached order memo and consignment drafts. */
    public static final String PREFS_NAME = "superstore_prefs";
    public static final String WAREHOUSE_TYPE_DISTRIBUTOR = "distributor";
    /** Subsidiary written when no company is cached. */
    public static final String COMPANY_NAME = "Superstore";

    /**
     * System property, then environment variable, naming the config host's base URL. The
     * stand-in server on this machine is reached through it; the fallback is this machine.
     */
    public static final String CONFIG_URL_PROPERTY = "superstore.config.url";
    public static final String CONFIG_URL_ENV = "SUPERSTORE_CONFIG_URL";
    private static final String CONFIG_URL_LOCAL = "http://localhost:8089/";

    public static SettingsConfig SETTINGS_CONFIG;
    public static String DB_IDENTIFIER = "";
    public static String MPID = "";
    public static String COMPANY_CODE = "";
    public static boolean IS_SYNCING = false;

    private static String partner_id;
    private static String app_version;
    private static boolean with_img;
    private static Integer refresh_dashboard_interval;
    private static String development_url;
    private static String fast_api_url;
    private static String wallet_api_url;
    private static String b2c_url;

    public static SettingsConfig getSettingsConfig() {
        return SETTINGS_CONFIG;
    }

    public static void setSettingsConfig(SettingsConfig settingsConfig) {
        SETTINGS_CONFIG = settingsConfig;
    }

    public static String getDbIdentifier() {
        return DB_IDENTIFIER;
    }

    public static void setDbIdentifier(String dbIdentifier) {
        DB_IDENTIFIER = dbIdentifier;
    }

    public static String getMPID() {
        return MPID;
    }

    public static void setMPID(String mpid) {
        MPID = mpid;
    }

    public static void setCompanyCode(String companyCode) {
        COMPANY_CODE = companyCode;
    }

    public static String getPartner_id() {
        return partner_id;
    }

    public static void setPartner_id(String partnerId) {
        partner_id = partnerId;
    }

    public static void setAppVersion(String appVersion) {
        app_version = appVersion;
    }

    public static boolean getWithImg() {
        return with_img;
    }

    public static void setWithImg(boolean withImg) {
        with_img = withImg;
    }

    public static void setRefreshDashboardInterval(Integer interval) {
        refresh_dashboard_interval = interval;
    }

    /** Base URL of the config host (/apiconfig, /thepack-config/{code}). */
    public static String getConfigUrl() {
        String url = System.getProperty(CONFIG_URL_PROPERTY);
        if (url == null || url.isEmpty()) url = System.getenv(CONFIG_URL_ENV);
        if (url == null || url.isEmpty()) url = CONFIG_URL_LOCAL;
        return url.endsWith("/") ? url : url + "/";
    }

    /** Main API base URL: the config's url. */
    public static String getDevelopmentUrl() {
        return development_url;
    }

    public static void setDevelopmentUrl(String url) {
        development_url = url;
    }

    /** Fast API base URL: the config's fast_api_url. */
    public static String getFastApiUrl() {
        return fast_api_url;
    }

    public static void setFastApiUrl(String url) {
        fast_api_url = url;
    }

    /** Wallet API base URL: the config's wallet_api. */
    public static String getWalletApiUrl() {
        return wallet_api_url;
    }

    public static void setWalletApiUrl(String url) {
        wallet_api_url = url;
    }

    /** B2C base URL: the config's b2c_url. */
    public static String getB2cUrl() {
        return b2c_url;
    }

    public static void setB2cUrl(String url) {
        b2c_url = url;
    }
}
