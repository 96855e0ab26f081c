package com.xp.xyz.entity.home;

/**
 * An entry of the service helper menu: icon and name are resources.
 */
public class ServiceInnerData {
    private final int imageResource;
    private final int nameResource;

    public ServiceInnerData(int imageResource, int nameResource) {
        this.imageResource = imageResource;
        this.nameResource = nameResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getNameResource() {
        return nameResource;
    }
}
