/*
 * Carries a name and a path string between the hidden-file list and FileMover; both stay null
 * until set.
 */
package hiddenfiles;

public class HiddenFileInfo {
    private String path,name;

    public String getPath() {
        return path;
    }
    public String getName(){
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
