package crop;

/**
 * The size a crop is made at and the file name it is saved under.
 */
public class CropConfig {
    public int width;
    public String fileName;
    public int height;

    /**
     * The file name sits between the two sizes: width, fileName, height.
     */
    public CropConfig(int width, String fileName, int height) {
        this.width = width;
        this.fileName = fileName;
        this.height = height;
    }
}
