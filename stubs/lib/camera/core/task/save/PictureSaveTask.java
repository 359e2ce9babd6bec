package lib.camera.core.task.save;

import lib.camera.core.task.result.SavedPicture;

/**
 * Stand-in for the camera library's save task (not served here): only its listener.
 */
public final class PictureSaveTask {
    public interface OnPictureSavedListener {
        void onSaved(SavedPicture picture);
    }
}
