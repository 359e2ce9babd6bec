// Stand-in for the camera library's save task (not served here): its listener.
package lib.camera.core.task.save;

import lib.camera.core.task.result.SavedPicture;

public final class PictureSaveTask {
    public interface OnPictureSavedListener {
        void onSaved(SavedPicture picture);
    }
}
