/* Stand-in for libGDX's TiledMapTileLayer: a grid of cells, row 0 at the bottom. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayer;

public class TiledMapTileLayer extends MapLayer {
    private final int width, height;
    private final float tileWidth, tileHeight;
    private final Cell[][] cells;

    public TiledMapTileLayer(int width, int height, int tileWidth, int tileHeight) {
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        cells = new Cell[width][height];
    }

    /** The cell at column x, row y (0 = bottom), or null when empty or outside the layer. */
    public Cell getCell(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) return null;
        return cells[x][y];
    }

    public void setCell(int x, int y, Cell cell) {
        if (x < 0 || x >= width || y < 0 || y >= height) return;
        cells[x][y] = cell;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getTileWidth() {
        return tileWidth;
    }

    public float getTileHeight() {
        return tileHeight;
    }

    /** One tile of the layer. */
    public static class Cell {
        private TiledMapTile tile;

        public Cell(TiledMapTile tile) {
            this.tile = tile;
        }

        public TiledMapTile getTile() {
            return tile;
        }
    }
}
