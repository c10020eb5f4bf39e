package com.fentenor.superstore.Interface;

import java.util.List;

/**
 * Progress and result of an S3 upload or download run: the 1-based count of files done so far,
 * then the keys (or paths) of all files once the run ends.
 */
public interface S3UploaderListener {

    void onUploadProgressUpdate(Integer index);

    void onUploadComplete(List<String> result);
}
