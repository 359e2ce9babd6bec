// Stand-in for the camera library's saved photo (not served here).
package lib.camera.core.task.result;

public final class SavedPicture {
    private final String path;

    public SavedPicture(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
