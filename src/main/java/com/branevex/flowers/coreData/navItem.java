/*
 * Holds a title, an image resource id and a count string, with plain getters and setters.
 */
package com.branevex.flowers.coreData;

public class navItem {
    /**
     * The "" default is always replaced by the constructor's argument, so a null count passed in
     * stays null.
     */
    String title, count = "";
    int ImageResource;

    public navItem(String title, int ImageResource, String count) {
        this.title = title;
        this.ImageResource = ImageResource;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResource() {
        return ImageResource;
    }

    public void setImageResource(int imageResource) {
        ImageResource = imageResource;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
