/* Stand-in for libGDX's TextureAtlas: reads the atlas text format (pages, then regions with xy and size) into named regions of page textures. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class TextureAtlas implements Disposable {
    public static class AtlasRegion extends TextureRegion {
        public String name;
        public int index;

        public AtlasRegion(TextureRegion region) {
            super(region);
        }

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(new TextureRegion(texture, x, y, width, height));
        }
    }

    public static class AtlasSprite extends Sprite {
        public AtlasSprite(AtlasRegion region) {
            super(region);
        }

        public AtlasSprite(AtlasSprite sprite) {
            super(sprite);
        }
    }

    public static class TextureAtlasData {
        public static class Page {
            public FileHandle textureFile;
            public Texture texture;
            public int width, height;
            public boolean useMipMaps;
            public Pixmap.Format format = Pixmap.Format.RGBA8888;
            public Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
            public Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
        }

        public static class Region {
            public Page page;
            public String name;
            public int index = -1, x, y, width, height;
        }

        private final Array<Page> pages = new Array<Page>();
        private final Array<Region> regions = new Array<Region>();

        /**
         * The flip argument is ignored, and only the size and filter of pages and the xy, size and
         * index of regions are read; libGDX also reads format, repeat, rotate, orig, offset, split
         * and pad, and flips regions when asked.
         */
        public TextureAtlasData(FileHandle packFile, FileHandle imagesDir, boolean flip) {
            Page page = null;
            Region region = null;
            boolean pageNext = true;
            for (String raw : packFile.readString().split("\r?\n")) {
                String line = raw.trim();
                if (line.isEmpty()) {
                    pageNext = true;
                    continue;
                }
                int colon = line.indexOf(':');
                if (colon < 0) {
                    if (pageNext) {
                        page = new Page();
                        page.textureFile = imagesDir.child(line);
                        pages.add(page);
                        pageNext = false;
                        region = null;
                    } else {
                        region = new Region();
                        region.page = page;
                        region.name = line;
                        regions.add(region);
                    }
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String[] values = line.substring(colon + 1).split(",");
                if (region == null && page != null) {
                    if (key.equals("size")) {
                        page.width = Integer.parseInt(values[0].trim());
                        page.height = Integer.parseInt(values[1].trim());
                    } else if (key.equals("filter")) {
                        // A filter not starting with Nearest becomes Linear, so mipmap filters are
                        // lost and useMipMaps stays false; libGDX keeps the named filter.
                        page.minFilter = Texture.TextureFilter.valueOf(values[0].trim().startsWith("Nearest") ? "Nearest" : "Linear");
                        page.magFilter = Texture.TextureFilter.valueOf(values[1].trim().startsWith("Nearest") ? "Nearest" : "Linear");
                    }
                } else if (region != null) {
                    if (key.equals("xy")) {
                        region.x = Integer.parseInt(values[0].trim());
                        region.y = Integer.parseInt(values[1].trim());
                    } else if (key.equals("size")) {
                        region.width = Integer.parseInt(values[0].trim());
                        region.height = Integer.parseInt(values[1].trim());
                    } else if (key.equals("index")) {
                        region.index = Integer.parseInt(values[0].trim());
                    }
                }
            }
        }

        public Array<Page> getPages() {
            return pages;
        }

        public Array<Region> getRegions() {
            return regions;
        }
    }

    protected final Array<AtlasRegion> regions = new Array<AtlasRegion>();

    /**
     * No page texture is loaded here, so an unset page texture gives regions with a null texture;
     * libGDX loads each page's texture itself.
     */
    public TextureAtlas(TextureAtlasData data) {
        for (TextureAtlasData.Region dataRegion : data.getRegions()) {
            AtlasRegion region = new AtlasRegion(dataRegion.page.texture, dataRegion.x, dataRegion.y, dataRegion.width,
                    dataRegion.height);
            region.name = dataRegion.name;
            region.index = dataRegion.index;
            regions.add(region);
        }
    }

    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) return region;
        }
        return null;
    }

    @Override
    public void d() {
    }
}
