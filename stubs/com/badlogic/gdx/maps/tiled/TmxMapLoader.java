/* Stand-in for libGDX's TmxMapLoader: reads a Tiled TMX map (orthogonal; tile sets embedded, with one image; tile layers with csv data; object groups with rectangles, polygons and polylines; image layers; properties of the map, layers and objects) into a TiledMap with y up, as libGDX does. The game's loader gives load(String), which reads the root element with xml and builds the map with loadTilemap. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.ImageResolver;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import java.io.IOException;

public abstract class TmxMapLoader {
    /** gid bits that flip or rotate a tile; the tile id is what is left */
    private static final long FLAG_BITS = 0xE0000000L;

    /** the XML reader */
    protected XmlReader xml = new XmlReader();
    /** the root element of the map being loaded */
    protected Element root;
    /** the map being loaded */
    protected TiledMap map;
    private int mapHeightInPixels;

    public TmxMapLoader(com.badlogic.gdx.assets.loaders.FileHandleResolver resolver) {
    }

    /** Loads the map at fileName. */
    public abstract TiledMap load(String fileName);

    /** Builds the map of root; tmxFile is where relative paths start, imageResolver gives the pictures. */
    protected TiledMap loadTilemap(Element root, FileHandle tmxFile, ImageResolver imageResolver) throws IOException {
        // The map's properties get only the custom ones and group elements are skipped; libGDX
        // also stores orientation, width, height, tilewidth and tileheight there and loads layers
        // nested in groups.
        TiledMap map = new TiledMap();
        int tileWidth = root.getIntAttribute("tilewidth", 0);
        int tileHeight = root.getIntAttribute("tileheight", 0);
        mapHeightInPixels = root.getIntAttribute("height", 0) * tileHeight;
        loadProperties(map.getProperties(), root.getChildByName("properties"));
        for (Element tileSet : root.getChildrenByName("tileset")) {
            loadTileSet(map, tileSet, tmxFile, imageResolver);
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            Element element = root.getChild(i);
            String name = element.getName();
            if (name.equals("layer")) {
                loadTileLayer(map, element, tileWidth, tileHeight);
            } else if (name.equals("objectgroup")) {
                loadObjectGroup(map, element);
            } else if (name.equals("imagelayer")) {
                loadImageLayer(map, element, tmxFile, imageResolver);
            }
        }
        return map;
    }

    private void loadTileSet(TiledMap map, Element element, FileHandle tmxFile, ImageResolver imageResolver) {
        int firstGid = element.getIntAttribute("firstgid", 1);
        TiledMapTileSet tileSet = new TiledMapTileSet();
        Element image = element.getChildByName("image");
        // A tile set without an embedded image, such as an external tsx file or a collection of
        // images, stays empty here; libGDX loads both, along with each tile's properties.
        if (image != null) {
            int tileWidth = element.getIntAttribute("tilewidth", 0);
            int tileHeight = element.getIntAttribute("tileheight", 0);
            int spacing = element.getIntAttribute("spacing", 0);
            int margin = element.getIntAttribute("margin", 0);
            TextureRegion picture = imageResolver.getImage(relative(tmxFile, image.getAttribute("source", "")).path());
            int id = firstGid;
            for (int y = margin; y <= picture.getRegionHeight() - tileHeight; y += tileHeight + spacing) {
                for (int x = margin; x <= picture.getRegionWidth() - tileWidth; x += tileWidth + spacing) {
                    tileSet.putTile(new TiledMapTile(id++, new TextureRegion(picture.getTexture(), picture.getRegionX() + x,
                            picture.getRegionY() + y, tileWidth, tileHeight)));
                }
            }
        }
        map.getTileSets().add(tileSet);
    }

    private void loadTileLayer(TiledMap map, Element element, int tileWidth, int tileHeight) {
        int width = element.getIntAttribute("width", 0);
        int height = element.getIntAttribute("height", 0);
        TiledMapTileLayer layer = new TiledMapTileLayer(width, height, tileWidth, tileHeight);
        loadLayerBasics(layer, element);
        Element data = element.getChildByName("data");
        long[] ids = new long[width * height];
        if (data != null) {
            String encoding = data.getAttribute("encoding", null);
            if ("csv".equals(encoding)) {
                String[] values = data.getText() == null ? new String[0] : data.getText().split(",");
                for (int i = 0; i < values.length && i < ids.length; i++) {
                    ids[i] = Long.parseLong(values[i].trim());
                }
            } else {
                // libGDX also reads base64 data, plain or compressed with gzip or zlib.
                throw new IllegalArgumentException("Unsupported tile layer encoding: " + encoding);
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The flip and rotation bits are dropped, so cells are never flipped or rotated
                // here; libGDX sets them on the cell.
                TiledMapTile tile = map.getTile((int) (ids[y * width + x] & ~FLAG_BITS));
                if (tile != null) {
                    layer.setCell(x, height - 1 - y, new TiledMapTileLayer.Cell(tile));
                }
            }
        }
        map.getLayers().add(layer);
    }

    private void loadObjectGroup(TiledMap map, Element element) {
        MapLayer layer = new MapLayer();
        loadLayerBasics(layer, element);
        for (Element object : element.getChildrenByName("object")) {
            layer.getObjects().add(loadObject(object));
        }
        map.getLayers().add(layer);
    }

    private MapObject loadObject(Element element) {
        float x = element.getFloatAttribute("x", 0);
        float y = mapHeightInPixels - element.getFloatAttribute("y", 0);
        float width = element.getFloatAttribute("width", 0);
        float height = element.getFloatAttribute("height", 0);
        MapObject object;
        Element shape;
        if ((shape = element.getChildByName("polygon")) != null) {
            com.badlogic.gdx.math.Polygon polygon = new com.badlogic.gdx.math.Polygon(points(shape));
            polygon.setPosition(x, y);
            object = new PolygonMapObject(polygon);
        } else if ((shape = element.getChildByName("polyline")) != null) {
            com.badlogic.gdx.math.Polyline polyline = new com.badlogic.gdx.math.Polyline(points(shape));
            polyline.setPosition(x, y);
            object = new PolylineMapObject(polyline);
        } else {
            // Ellipses also become rectangles here, where libGDX makes an EllipseMapObject.
            object = new RectangleMapObject(x, y - height, width, height);
        }
        object.setName(element.getAttribute("name", null));
        MapProperties properties = object.getProperties();
        String type = element.getAttribute("type", null);
        if (type != null) properties.put("type", type);
        properties.put("x", x);
        properties.put("y", y - height);
        properties.put("width", width);
        properties.put("height", height);
        loadProperties(properties, element.getChildByName("properties"));
        return object;
    }

    /** "x1,y1 x2,y2 ..." relative to the object, with y turned upward */
    private static float[] points(Element shape) {
        String[] points = shape.getAttribute("points", "").trim().split("\\s+");
        float[] vertices = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            String[] point = points[i].split(",");
            vertices[i * 2] = Float.parseFloat(point[0]);
            vertices[i * 2 + 1] = -Float.parseFloat(point[1]);
        }
        return vertices;
    }

    private void loadImageLayer(TiledMap map, Element element, FileHandle tmxFile, ImageResolver imageResolver) {
        float x = element.getFloatAttribute("offsetx", element.getFloatAttribute("x", 0));
        float y = mapHeightInPixels - element.getFloatAttribute("offsety", element.getFloatAttribute("y", 0));
        Element image = element.getChildByName("image");
        TextureRegion picture = null;
        if (image != null) {
            picture = imageResolver.getImage(relative(tmxFile, image.getAttribute("source", "")).path());
            y -= picture.getRegionHeight();
        }
        TiledMapImageLayer layer = new TiledMapImageLayer(picture, x, y);
        loadLayerBasics(layer, element);
        map.getLayers().add(layer);
    }

    private static void loadLayerBasics(MapLayer layer, Element element) {
        layer.setName(element.getAttribute("name", ""));
        layer.setOpacity(element.getFloatAttribute("opacity", 1));
        layer.setVisible(element.getIntAttribute("visible", 1) == 1);
        loadProperties(layer.getProperties(), element.getChildByName("properties"));
    }

    /** Values are kept as the text written in the file. */
    private static void loadProperties(MapProperties properties, Element element) {
        if (element == null) return;
        for (Element property : element.getChildrenByName("property")) {
            // A declared property type is ignored here; libGDX turns int, float, bool and color
            // values into those types.
            String value = property.getAttribute("value", null);
            if (value == null) value = property.getText();
            properties.put(property.getAttribute("name", null), value);
        }
    }

    /** path taken from the folder of file; ".." goes up a folder */
    private static FileHandle relative(FileHandle file, String path) {
        FileHandle result = file.parent();
        for (String token : path.split("[\\\\/]")) {
            if (token.isEmpty() || token.equals(".")) continue;
            result = token.equals("..") ? result.parent() : result.child(token);
        }
        return result;
    }
}
