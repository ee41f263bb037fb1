/* Stand-in for libGDX's AssetDescriptor: an asset's name, type and loading parameters. */
package com.badlogic.gdx.assets;

public class AssetDescriptor<T> {
    public final String fileName;
    public final Class<T> type;
    public final AssetLoaderParameters<T> params;

    public AssetDescriptor(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
        this.fileName = fileName;
        this.type = type;
        this.params = params;
    }
}
