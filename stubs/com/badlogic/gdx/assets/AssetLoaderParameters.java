/* Stand-in for libGDX's AssetLoaderParameters: the base of each loader's parameters. */
package com.badlogic.gdx.assets;

public class AssetLoaderParameters<T> {
}
