/*
 * Turns a loaded tile map into static Box2D bodies and scene2d actors, and draws its layers in two
 * separate passes. buildBodies makes fixtures for grounds, traps and mask zones, and buildObjects
 * makes saws, sign props and event sensors from the map's event objects. Each fixture's user data
 * is a collider object holding its object type and a pixel-space rectangle. draw renders every
 * layer except the mask layers recorded in layersByName, and the actor from getRenderActor renders
 * those mask layers unless they are in hiddenLayers. buildBodies must run before the first draw,
 * or the mask layers are also drawn in the main pass.
 */
package com.badlogic.gdx.c;

import com.badlogic.gdx.c.a.a.Saw;
import com.badlogic.gdx.c.a.PhysicsActor;
import com.badlogic.gdx.game.player.Player;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.j.c.TriggerAction;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.w.ParseTools;
import com.badlogic.gdx.level.trigger.ExclamationTrigger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The builders read this actor's x and y as the map's pixel offset when they create each body, so
 * any setPosition must happen before buildBodies and buildObjects.
 */
public class MapLevel extends com.badlogic.gdx.scenes.scene2d.Actor {

  // draws only the mask layers, so they can be placed above other actors
  com.badlogic.gdx.scenes.scene2d.Actor renderGroup = new com.badlogic.gdx.scenes.scene2d.Actor() {
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      drawMaskZones(batch, parentAlpha);
    }
  };
  /**
   * Every body made by the three fixture builders is appended here, and nothing in this class
   * removes one.
   */
  com.badlogic.gdx.utils.Array<Body> bodies = new com.badlogic.gdx.utils.Array<Body>();
  com.badlogic.gdx.utils.Array<PhysicsActor> physicsActors = new com.badlogic.gdx.utils.Array<PhysicsActor>();
  /**
   * Compared by identity in showLayer and drawMaskZones, so only the exact layer instance counts.
   */
  com.badlogic.gdx.utils.Array<com.badlogic.gdx.maps.MapLayer> hiddenLayers = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.maps.MapLayer>();
  /**
   * Keyed by each mask object's "layer" property, so two masks naming the same layer share one
   * entry and the later one overwrites it.
   */
  Map<String, com.badlogic.gdx.maps.MapLayer> layersByName = new HashMap<String, com.badlogic.gdx.maps.MapLayer>();

  Vector2 gravity  = new Vector2(0, 0);
  com.badlogic.gdx.j.MapLoader map;
  com.badlogic.gdx.maps.tiled.TiledMap tiledMap;
  World world;
  com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer renderer;
  OrthographicCamera camera;
  
  /**
   * The renderer uses unit scale 1 on the given batch, so tiles draw in the map's own pixel units.
   * The camera is read from GameState.camera once, here, and later draws use that reference.
   */
  public MapLevel(com.badlogic.gdx.j.MapLoader map, com.badlogic.gdx.graphics.g2d.Batch batch, World world) {
    this.map = map;
    this.tiledMap = map.getMap();
    this.world = world;
    
    setSize(map.getMapWidth(), map.getMapHeight());
    this.renderer = new com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer(tiledMap, 1.0f, batch);
    this.camera = com.badlogic.gdx.managers.GameState.camera;
  }
  
  /**
   * Adds with no check, so a layer can appear twice. showLayer's removeValue drops only the first
   * identical entry, so a layer hidden twice needs two showLayer calls.
   */
  public void hideLayer(com.badlogic.gdx.maps.MapLayer actor) {
    hiddenLayers.add(actor);
  }

  public void showLayer(com.badlogic.gdx.maps.MapLayer actor) {
    hiddenLayers.removeValue(actor, true);
  }

  
  /**
   * Each call creates new bodies, so it should run once per level. Masks come last because they
   * also fill layersByName.
   */
  public void buildBodies() {
    for (com.badlogic.gdx.maps.MapObject element : map.getGrounds()) {
      buildActor(element);
    }
    for (com.badlogic.gdx.maps.MapObject actor : map.getTraps()) {
      createFixture(actor, com.badlogic.gdx.game.types.ObjectType.Trap, false);
    }
    for (com.badlogic.gdx.maps.MapObject actor : map.getMasks()) {
      // Sensor fixtures report contacts without pushing bodies apart, so the player can walk
      // through a mask zone.
      Fixture fixture = createFixture(actor, com.badlogic.gdx.game.types.ObjectType.MaskZone, true);
      String layerName = actor.getProperties().get("layer", String.class);
      // Assumes the "layer" property names an existing layer; a missing one gives a null layer and
      // the setOpacity(1.0f) call below fails.
      com.badlogic.gdx.maps.MapLayer layer = tiledMap.getLayers().get(layerName);
      // Layers in this map are left out of the main draw in draw(batch, parentAlpha) and are drawn
      // only by renderGroup.
      layersByName.put(layerName, layer);
      // Opacity is forced to 1 whatever the map file set for this layer.
      layer.setOpacity(1.0f);
      // mask zones only react to the player
      MaskZoneData data = new MaskZoneData(com.badlogic.gdx.game.types.ObjectType.MaskZone, ((com.badlogic.gdx.j.Collider)fixture.getUserData()).b()) {
        @Override
        public boolean a(com.badlogic.gdx.j.Collider with) {
          return with.a() == com.badlogic.gdx.game.types.ObjectType.Player;
        }
      };
      data.target = layer;
      // A rectangle mask's body carries two fixtures, a box and an edge, so the data is set on
      // every fixture of the body. Otherwise the edge would keep the plain collider.
      for (Fixture f : fixture.getBody().getFixtureList()) {
        f.setUserData(data);
      }
    }
  }

  /**
   * map.getEvents() is called again on every pass of the loop. Each event object goes to
   * buildObject in list order.
   */
  public void buildObjects(com.badlogic.gdx.scenes.scene2d.Group groupActor, Player player) {
    for (int i=0; i<map.getEvents().size; ++i) {
      buildObject(groupActor, map.getEvents().get(i), player);
    }
  }
  

  private void buildObject(com.badlogic.gdx.scenes.scene2d.Group groupActor, com.badlogic.gdx.maps.MapObject actor, Player player) {
    if ("saw".equals(actor.getName())) {
      com.badlogic.gdx.maps.objects.PolylineMapObject physicsRect = (com.badlogic.gdx.maps.objects.PolylineMapObject)actor;
      Saw saw = new Saw(world);
      // Alignment 1 is Align.center in libGDX, so the saw's centre sits on the polyline's origin.
      saw.setPosition(physicsRect.getPolyline().getX(), physicsRect.getPolyline().getY(), 1);
      // The vertices are copied into a new array so the saw's path does not share the map object's
      // array.
      float path[] = new float[physicsRect.getPolyline().getVertices().length];
      System.arraycopy(physicsRect.getPolyline().getVertices(), 0, path, 0, path.length);
      saw.setPath(new com.badlogic.gdx.math.Polyline(path));
      String move = physicsRect.getProperties().get("move", String.class);
      String speedPx = physicsRect.getProperties().get("speed", String.class);
      // "loop" turns ping-pong off and any other value turns it on. A missing property leaves the
      // Saw's own setting.
      if (move != null) {
        if ("loop".equals(move)) {
          saw.setPingPong(false);
        } else {
          saw.setPingPong(true);
        }
      }
      if (speedPx != null) {
        // The property string is passed to ParseTools.toFloat with 100.0f as its second argument.
        saw.setSpeed(ParseTools.toFloat(speedPx, 100.0f));
      }  
      // The saw joins the group before o() is called on it.
      groupActor.addActor(saw);
      saw.o();
    } else if ("msg".equals(actor.getName())) {
      com.badlogic.gdx.maps.objects.RectangleMapObject msgActor = (com.badlogic.gdx.maps.objects.RectangleMapObject)actor;
      com.badlogic.gdx.game.player.Prop prop = new com.badlogic.gdx.game.player.Prop(world);
      Rectangle pos = msgActor.getRectangle();
      String txt = msgActor.getProperties().get("txt", String.class);
      String img = msgActor.getProperties().get("img", String.class);
      // Only the exact string "true" hides the sign, so "True" or "1" keep it.
      boolean hiddenSign = "true".equals(msgActor.getProperties().get("hiddenSign", String.class));
      // The size is set before the sign is placed, because the sign's x uses getWidth(). Alignment
      // 4 is Align.bottom, so for a 64 px wide prop the sign's bottom centre lands at (32, 0).
      prop.setSize(pos.getWidth(), pos.getHeight());
      prop.getSign().setPosition(prop.getWidth()/2, 0, 4);
      prop.setPosition(pos.getX(), pos.getY());
      // When both properties are present, txt wins and img is ignored.
      if (txt != null) {
        prop.kind = com.badlogic.gdx.game.player.Prop.Kind.Text;
        prop.text = txt;
      } else if (img != null) {
        prop.kind = com.badlogic.gdx.game.player.Prop.Kind.Pic;
        prop.text = img;
      }
      if (hiddenSign) {
        prop.getSign().remove();
      }
      // If neither branch set a kind, the prop is not added and gets no body.
      if (prop.kind != null) {
        groupActor.addActor(prop);
        prop.createBody();
      }
    } else if (actor.getName() != null && actor.getName().startsWith("event_")) {
      Fixture fixture = createRectFixture((com.badlogic.gdx.maps.objects.RectangleMapObject)actor, com.badlogic.gdx.game.types.ObjectType.EventZone, true);
      // The trigger data replaces the user data on both fixtures of the box body, as for mask
      // zones.
      EventZoneData data = new EventZoneData(com.badlogic.gdx.game.types.ObjectType.EventZone, ((com.badlogic.gdx.j.Collider)fixture.getUserData()).b());
      data.action = createEventAction(groupActor, actor, player);
      for (Fixture f : fixture.getBody().getFixtureList()) {
        f.setUserData(data);
      }
    }
  }

  
  /**
   * Reads three string properties into a new ExclamationTrigger and hands it the target names.
   */
  private ExclamationTrigger createEventAction(com.badlogic.gdx.scenes.scene2d.Group groupActor, com.badlogic.gdx.maps.MapObject actor, Player player) {
    ExclamationTrigger ret = new ExclamationTrigger();
    String type = actor.getProperties().get("type", String.class);
    String func = actor.getProperties().get("func", String.class);
    String targets = actor.getProperties().get("targets", String.class);
    // Any "type" other than "once" leaves the trigger's default mode, and any other "func" leaves
    // its default action.
    if ("once".equals(type)) {
      ret.setMode(com.badlogic.gdx.j.c.TriggerMode.Once);
    }
    if ("createMapElem".equals(func)) {
      ret.setAction(TriggerAction.CreateMapElement);
    }
    // "door,lift" becomes {"door", "lift"}. Java's split drops trailing empty strings, so "door,"
    // becomes {"door"}.
    ret.activateByName(targets.split(","), groupActor, actor, player, map);
    return ret;
  }

  
  /**
   * Polyline grounds get a type of their own, while polygon and rectangle grounds share
   * StagePhysic.
   */
  private void buildActor(com.badlogic.gdx.maps.MapObject actor) {
    if (actor instanceof com.badlogic.gdx.maps.objects.PolylineMapObject) {
      createFixture(actor, com.badlogic.gdx.game.types.ObjectType.StageAirLandPhysic, false);
    } else {
      createFixture(actor, com.badlogic.gdx.game.types.ObjectType.StagePhysic, false);
    }
  }
  
  
  /**
   * Map objects of any other class return null and create no body.
   */
  private Fixture createFixture(com.badlogic.gdx.maps.MapObject actor, com.badlogic.gdx.game.types.ObjectType objType, boolean sensor) {
    if (actor instanceof com.badlogic.gdx.maps.objects.PolylineMapObject) {
      return createChainFixture((com.badlogic.gdx.maps.objects.PolylineMapObject)actor, objType, sensor);
    } else if (actor instanceof com.badlogic.gdx.maps.objects.PolygonMapObject) {
      return createPolygonFixture((com.badlogic.gdx.maps.objects.PolygonMapObject)actor, objType, sensor);
    } else if (actor instanceof com.badlogic.gdx.maps.objects.RectangleMapObject) {
      return createRectFixture((com.badlogic.gdx.maps.objects.RectangleMapObject)actor, objType, sensor);
    }
    return null;
  }


  private Fixture createChainFixture(com.badlogic.gdx.maps.objects.PolylineMapObject actor, com.badlogic.gdx.game.types.ObjectType objType, boolean sensor) {
    com.badlogic.gdx.physics.box2d.BodyDef bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
    bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
    // The origin comes from the object's "x" and "y" properties, with 0.0f passed to
    // ParseTools.toFloat as the second argument.
    String x = actor.getProperties().get("x").toString();
    float left = ParseTools.toFloat(x, 0.0f);
    float top = ParseTools.toFloat(actor.getProperties().get("y").toString(), 0.0f);
    com.badlogic.gdx.math.Polyline physicsLine = new com.badlogic.gdx.math.Polyline(actor.getPolyline().getVertices());
    // The actor's own offset is added here, so the body and the stored rectangle both include it.
    physicsLine.setPosition(left + getX(), top + getY());
    bodyDef.position.set(WorldScale.toWorld(physicsLine.getX()), WorldScale.toWorld(physicsLine.getY()));
    Body body = world.createBody(bodyDef);
    bodies.add(body);
    // The vertices stay relative to the body's origin and are only rescaled, because Box2D shapes
    // are local to their body.
    float edges[] = new float[physicsLine.getVertices().length];
    // Both maxima start at 0, so they never go negative. Vertices (0,0), (64,-16) and (128,40)
    // give maxX 128 and maxY 40.
    float maxX = 0;
    float maxY = 0;
    for (int i=0; i<edges.length; i+=2) {
      edges[i] = WorldScale.toWorld(physicsLine.getVertices()[i]);
      edges[i+1] = WorldScale.toWorld(physicsLine.getVertices()[i+1]);
      if (maxX < physicsLine.getVertices()[i]) maxX = physicsLine.getVertices()[i];
      if (maxY < physicsLine.getVertices()[i+1]) maxY = physicsLine.getVertices()[i+1];
    }
    FixtureDef fixtureDef = new FixtureDef();
    // High friction on chains, while polygon grounds use zero.
    fixtureDef.friction = 1.0f;
    fixtureDef.isSensor = sensor;
    ChainShape shape = new ChainShape();
    shape.createChain(edges);
    fixtureDef.shape = shape;
    // The rectangle's width and height are the largest local vertex values, not a true span. For
    // the example above that is 128 by 40 px.
    PolylineData actorData = new PolylineData(objType, new Rectangle(physicsLine.getX(), physicsLine.getY(), maxX, maxY));
    actorData.polyline = new com.badlogic.gdx.math.Polyline(Arrays.copyOf(physicsLine.getVertices(), physicsLine.getVertices().length));
    Fixture fixture = body.createFixture(fixtureDef);
    fixture.setUserData(actorData);
    // Box2D copies the shape into the fixture, so it can be disposed once createFixture has
    // returned.
    shape.dispose();
    return fixture;
  }
  
  private Fixture createPolygonFixture(com.badlogic.gdx.maps.objects.PolygonMapObject actor, com.badlogic.gdx.game.types.ObjectType objType, boolean sensor) {
    com.badlogic.gdx.physics.box2d.BodyDef bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
    bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
    Polygon physicsRect = actor.getPolygon();
    // Width and height come from the polygon's bounding rectangle, and x and y from its position.
    Rectangle rect = new Rectangle(physicsRect.getX(), physicsRect.getY(), physicsRect.getBoundingRectangle().width, physicsRect.getBoundingRectangle().height);
    float edges[] = new float[physicsRect.getVertices().length];
    for (int i=0; i<edges.length; i+=2) {
      edges[i] = WorldScale.toWorld(physicsRect.getVertices()[i]);
      edges[i+1] = WorldScale.toWorld(physicsRect.getVertices()[i+1]);
    }
    // The offset is applied to the same Rectangle later stored in PolygonData, so the data holds
    // offset coordinates.
    rect.x += getX();
    rect.y += getY();
    bodyDef.position.set(WorldScale.toWorld(rect.x), WorldScale.toWorld(rect.y));
    Body body = world.createBody(bodyDef);
    bodies.add(body);
    FixtureDef fixtureDef = new FixtureDef();
    // Zero friction, unlike the chain grounds.
    fixtureDef.friction = 0.0f;
    fixtureDef.isSensor = sensor;
    PolygonShape shape = new PolygonShape();
    shape.set(edges);
    fixtureDef.shape = shape;
    PolygonData actorData = new PolygonData(objType, rect);
    actorData.polygon = new Polygon(Arrays.copyOf(physicsRect.getVertices(), physicsRect.getVertices().length));
    Fixture fixture = body.createFixture(fixtureDef);
    fixture.setUserData(actorData);
    shape.dispose();
    return fixture;
  }
  
  private Fixture createRectFixture(com.badlogic.gdx.maps.objects.RectangleMapObject actor, com.badlogic.gdx.game.types.ObjectType objType, boolean sensor) {
    com.badlogic.gdx.physics.box2d.BodyDef bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
    bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
    Rectangle physicsRect = actor.getRectangle();
    Rectangle rect = new Rectangle(physicsRect.x + getX(), physicsRect.y + getY(), physicsRect.getWidth(), physicsRect.getHeight());
    // Box2D positions a box by its centre, so half extents are added to the corner. A 32x32 rect
    // at (64,32) gets centre toWorld(64)+toWorld(32)/2 on x.
    float hx = WorldScale.toWorld(rect.getWidth()) / 2;
    float hy = WorldScale.toWorld(rect.getHeight()) / 2;
    bodyDef.position.set(WorldScale.toWorld(rect.x) + hx, WorldScale.toWorld(rect.y) + hy);
    Body body = world.createBody(bodyDef);
    bodies.add(body);
    FixtureDef fixtureDef = new FixtureDef();
    fixtureDef.isSensor = sensor;
    PolygonShape shape = new PolygonShape();
    shape.setAsBox(hx, hy);
    fixtureDef.shape = shape;
    com.badlogic.gdx.j.BasicCollider actorData = new com.badlogic.gdx.j.BasicCollider(objType, rect);
    // The box fixture gets the plain collider here, and callers may replace it on both fixtures.
    body.createFixture(fixtureDef).setUserData(actorData);
    shape.dispose();

    // edge just above the top of the box, with ghost vertices 46 px beyond each end
    EdgeShape edge = new EdgeShape();
    // Offset in pixels from the body centre: half the rect height plus one, converted by
    // WorldScale.toWorld, so a 32 px tall box puts the edge 17 px above centre.
    float y = WorldScale.toWorld(rect.height / 2 + 1);
    // The edge spans the box's full width, relative to the body centre.
    edge.set(-hx, y, hx, y);
    edge.setVertex0(-hx - WorldScale.toWorld(46), y);
    edge.setVertex3(hx + WorldScale.toWorld(46), y);
    // The same FixtureDef is reused, so the edge shares the sensor flag. Its friction stays at the
    // FixtureDef default because none was set.
    fixtureDef.shape = edge;
    Fixture fixture = body.createFixture(fixtureDef);
    fixture.setUserData(actorData);
    edge.dispose();
    // The edge fixture is returned, and callers reach the box through the body's fixture list.
    return fixture;
  }

  
  /**
   * Callers add this actor where mask layers should sit in the draw order, such as above other
   * actors.
   */
  public com.badlogic.gdx.scenes.scene2d.Actor getRenderActor() {
    return renderGroup;
  }
  
  // draws every visible layer except the mask layers
  @Override
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    // The scene batch is ended before the renderer's batch begins, so the two never draw at once.
    // batch.begin() at the end leaves it drawing again for the stage.
    batch.end();
    renderer.setView(camera);
    renderer.getBatch().begin();
    for (com.badlogic.gdx.maps.MapLayer layer : renderer.getMap().getLayers()) {
      // Mask layers are skipped here whether or not they are in hiddenLayers, so they appear only
      // through renderGroup.
      if (layer.isVisible() && !layersByName.values().contains(layer)) {
        if (layer instanceof com.badlogic.gdx.maps.tiled.TiledMapTileLayer) {
          renderer.renderTileLayer((com.badlogic.gdx.maps.tiled.TiledMapTileLayer)layer);
        } else if (layer instanceof com.badlogic.gdx.maps.tiled.TiledMapImageLayer) {
          renderer.renderImageLayer((com.badlogic.gdx.maps.tiled.TiledMapImageLayer)layer); 
        } else {
          renderer.renderObjects(layer);
        }
      }
    }
    renderer.getBatch().end();
    batch.begin();
  }


  // draws the visible mask layers that are not in hiddenLayers
  public void drawMaskZones(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    batch.end();
    renderer.setView(camera);
    renderer.getBatch().begin();
    // A HashMap's values have no set order, so mask layers are drawn in hash order rather than in
    // the map's layer order.
    for (com.badlogic.gdx.maps.MapLayer layer : layersByName.values()) {
      if (layer.isVisible()) {
        // Hidden mask layers are skipped here, so they are drawn in only one
        // place.
        if (!hiddenLayers.contains(layer, true)) {
          if (layer instanceof com.badlogic.gdx.maps.tiled.TiledMapTileLayer) {
            renderer.renderTileLayer((com.badlogic.gdx.maps.tiled.TiledMapTileLayer)layer);
          } else if (layer instanceof com.badlogic.gdx.maps.tiled.TiledMapImageLayer) {
            renderer.renderImageLayer((com.badlogic.gdx.maps.tiled.TiledMapImageLayer)layer); 
          } else {
            renderer.renderObjects(layer);
          }
        }
      }
    }
    renderer.getBatch().end();
    batch.begin();
  }
  
  /**
   * Shows every hidden mask layer again; the level calls it when it starts over.
   */
  public void showAllLayers() {
    hiddenLayers.clear();
  }
  
  /**
   * Holds the chain's vertices in pixel units, relative to the polyline's origin.
   */
  public class PolylineData extends com.badlogic.gdx.j.BasicCollider {
    public com.badlogic.gdx.math.Polyline polyline;
    public PolylineData(com.badlogic.gdx.game.types.ObjectType objType, Rectangle data) {
      super(objType, data);
    }
  }
  
  /**
   * Carries the trigger that createEventAction built for this zone.
   */
  public class EventZoneData extends com.badlogic.gdx.j.BasicCollider {
    public ExclamationTrigger action;
    public EventZoneData(com.badlogic.gdx.game.types.ObjectType objType, Rectangle data) {
      super(objType, data);
    }
  }

  /**
   * target is the tile map layer named by the mask's "layer" property.
   */
  public class MaskZoneData extends com.badlogic.gdx.j.BasicCollider {
    public com.badlogic.gdx.maps.MapLayer target;
    public MaskZoneData(com.badlogic.gdx.game.types.ObjectType objType, Rectangle data) {
      super(objType, data);
    }
  }

  /**
   * Holds a copy of the polygon's local vertices in pixel units.
   */
  public class PolygonData extends com.badlogic.gdx.j.BasicCollider {
    public Polygon polygon;
    public PolygonData(com.badlogic.gdx.game.types.ObjectType objType, Rectangle data) {
      super(objType, data);
    }
  }

}
