package lib.camera.core.task.result;

/**
 * Stand-in for the camera library's saved photo (not served here).
 */
public final class SavedPicture {
    private final String path;

    public SavedPicture(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
