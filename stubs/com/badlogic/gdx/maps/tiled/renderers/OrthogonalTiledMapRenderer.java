/* Stand-in for libGDX's OrthogonalTiledMapRenderer: draws tile layers and image layers of a TiledMap through a Batch, with a camera's view; objects are not drawn, as in libGDX. */
package com.badlogic.gdx.maps.tiled.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapImageLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Matrix4;

public class OrthogonalTiledMapRenderer {
    private final TiledMap map;
    private final float unitScale;
    private final Batch batch;
    private final Matrix4 viewBounds = new Matrix4();

    public OrthogonalTiledMapRenderer(TiledMap map, float unitScale, Batch batch) {
        this.map = map;
        this.unitScale = unitScale;
        this.batch = batch;
    }

    /** Draws with the camera's projection and only what it shows */
    public void setView(com.badlogic.gdx.graphics.OrthographicCamera camera) {
        batch.setProjectionMatrix(camera.combined);
        viewBounds.set(camera.combined);
    }

    public TiledMap getMap() {
        return map;
    }

    public Batch getBatch() {
        return batch;
    }

    public void renderTileLayer(TiledMapTileLayer layer) {
        float tileWidth = layer.getTileWidth() * unitScale;
        float tileHeight = layer.getTileHeight() * unitScale;
        if (tileWidth <= 0 || tileHeight <= 0) return;
        int col1 = Math.max(0, (int) Math.floor(viewBounds.left / tileWidth) - 1);
        int col2 = Math.min(layer.getWidth(), (int) Math.ceil((viewBounds.left + viewBounds.width) / tileWidth) + 1);
        int row1 = Math.max(0, (int) Math.floor(viewBounds.bottom / tileHeight) - 1);
        int row2 = Math.min(layer.getHeight(), (int) Math.ceil((viewBounds.bottom + viewBounds.height) / tileHeight) + 1);
        Color old = new Color(batch.getColor());
        batch.setColor(old.r, old.g, old.b, old.a * layer.getOpacity());
        for (int row = row1; row < row2; row++) {
            for (int col = col1; col < col2; col++) {
                TiledMapTileLayer.Cell cell = layer.getCell(col, row);
                if (cell == null || cell.getTile() == null) continue;
                TextureRegion region = cell.getTile().getTextureRegion();
                // Layer and tile offsets are ignored and cells are drawn unflipped and unrotated;
                // libGDX applies all of these.
                batch.draw(region, col * tileWidth, row * tileHeight, region.getRegionWidth() * unitScale,
                        region.getRegionHeight() * unitScale);
            }
        }
        batch.setColor(old.r, old.g, old.b, old.a);
    }

    public void renderImageLayer(TiledMapImageLayer layer) {
        TextureRegion region = layer.getTextureRegion();
        if (region == null) return;
        Color old = new Color(batch.getColor());
        batch.setColor(old.r, old.g, old.b, old.a * layer.getOpacity());
        batch.draw(region, layer.getX() * unitScale, layer.getY() * unitScale, region.getRegionWidth() * unitScale,
                region.getRegionHeight() * unitScale);
        batch.setColor(old.r, old.g, old.b, old.a);
    }

    /** Map objects have no picture of their own */
    public void renderObjects(MapLayer layer) {
    }
}
