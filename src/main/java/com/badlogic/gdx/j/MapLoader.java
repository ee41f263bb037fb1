/*
 * Reads a Tiled map once, in the constructor, and turns it into data that level code later uses to
 * build a Box2D scene. load takes the size from the first tile layer and copies the objects of the
 * "land", "trap", "mask" and "event" layers into lists. It turns the "elem" tile layer into
 * MapElement entries through ElementConfig.byTiledMapId and pairs the two ends of moving
 * platforms. It then reads the "param" layer for string parameters, the time limit and the
 * contents of boxes, signs and portals. spawnElements, or the static createElementActor for a
 * single element, then builds the physics actors, adds them to a scene2d Group and adds to the
 * static GameState.totalCoins for each coin it places.
 */
package com.badlogic.gdx.j;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.enemy.HedgehogMonster;
import com.badlogic.gdx.enemy.Cactus;
import com.badlogic.gdx.c.a.a.Snail;
import com.badlogic.gdx.enemy.SpiderMonster;
import com.badlogic.gdx.enemy.BeetleMonster;
import com.badlogic.gdx.enemy.VBirdMonster;
import com.badlogic.gdx.enemy.Crab;
import com.badlogic.gdx.game.player.SavePoint;
import com.badlogic.gdx.game.player.ShieldItem;
import com.badlogic.gdx.game.player.SpeedShoesItem;
import com.badlogic.gdx.game.player.TimeItem;
import com.badlogic.gdx.game.player.WoodBox;
import com.badlogic.gdx.c.a.FinishFlag;
import com.badlogic.gdx.c.a.JumpShoesPickup;
import com.badlogic.gdx.c.a.LifePickup;
import com.badlogic.gdx.c.a.MagnetPickup;
import com.badlogic.gdx.game.player.Player;
import com.badlogic.gdx.game.player.Portal;
import com.badlogic.gdx.game.player.RandomBox;
import com.badlogic.gdx.game.player.RotatingPassage;
import com.badlogic.gdx.game.player.RotatingBoard;
import com.badlogic.gdx.j.c.ElementType;
import com.badlogic.gdx.level.config.ElementConfig;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.helper.ParseUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 地图怪物配置器<br>
 * 加载地图，获知地图上的对象<br>
 * 配置地图上的活动对象
 */
public class MapLoader
{
	/**
	 * Cell counts of the first tile layer that load finds.
	 */
	int columns, rows;
	/**
	 * Pixel size of the map: tile size times cell count, e.g. 100 columns of 54-wide tiles give a
	 * width of 5400. A width still at 0 after the layer scan makes load throw.
	 */
	float mapWidth, mapHeight;
	/**
	 * Set by linkPlatform from the StartPosition element's spawn point, then replaced by
	 * spawnElements with the offset spawn point plus 27 and 2.
	 */
	float startX,startY;
	/**
	 * Seconds or units taken from the "time" parameter; load forces 0 to 5.
	 */
	int timeLimit;
	
	/**
	 * One list per named object layer. The getters hand out these same arrays, so a caller that
	 * changes them changes this loader's data.
	 */
	Array<com.badlogic.gdx.maps.MapObject>  groundTiles = new Array<com.badlogic.gdx.maps.MapObject>();
	Array<com.badlogic.gdx.maps.MapObject>  trapTiles = new Array<com.badlogic.gdx.maps.MapObject>();
	Array<com.badlogic.gdx.maps.MapObject>  maskTiles = new Array<com.badlogic.gdx.maps.MapObject>();
	Array<com.badlogic.gdx.maps.MapObject>  eventTiles = new Array<com.badlogic.gdx.maps.MapObject>();
	/* 配置文件中的地图元素 */
	Array<MapElement> elements = new Array<MapElement>();
	
	/* 地图参数 */
	Map<String,String> params=new HashMap<String, String>();
	/**
	 * The map given to the constructor; load hides its "elem" and "param" layers.
	 */
	com.badlogic.gdx.maps.tiled.TiledMap map;
	public com.badlogic.gdx.maps.tiled.TiledMap getMap() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return map;
	}

	/**
	 * All parsing happens here, so every getter is ready once the constructor returns. A map
	 * without a tile layer throws a RuntimeException.
	 */
	public MapLoader(com.badlogic.gdx.maps.tiled.TiledMap map) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		this.map = map;
		load(map);
	}

	public Array<com.badlogic.gdx.maps.MapObject> getTraps() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return trapTiles;
	}
	
	public Array<com.badlogic.gdx.maps.MapObject> getGrounds() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return groundTiles;
	}
	
	public Array<com.badlogic.gdx.maps.MapObject> getMasks() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return maskTiles;
	}
	
	public Array<com.badlogic.gdx.maps.MapObject> getEvents() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return eventTiles;
	}
	
	public float getStartX() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return startX;
	}

	public float getStartY() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return startY;
	}

	public float getMapHeight() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return mapHeight;
	}
	
	public float getMapWidth() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return mapWidth;
	}

	public int getTimeLimit() {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		return timeLimit;
	}

	/**
	 * The order matters: elements must be collected before the "param" layer is read, because
	 * assignBlockItem looks up boxes, signs and portals in the elements list. Params must also be
	 * stored before applyBlockContents, because a HintSign takes its text from them.
	 */
	private void load (com.badlogic.gdx.maps.tiled.TiledMap map) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		
		// Only the first TiledMapTileLayer in layer order sets the size; object layers are skipped
		// and the break ignores any later tile layers.
		for (com.badlogic.gdx.maps.MapLayer layer : map.getLayers()) {
			if(!(layer instanceof com.badlogic.gdx.maps.tiled.TiledMapTileLayer)) continue;
			com.badlogic.gdx.maps.tiled.TiledMapTileLayer tl = (com.badlogic.gdx.maps.tiled.TiledMapTileLayer) layer;
			

			/* 获取TiledLayer图层的参数 */
			this.columns = tl.getWidth();
			this.rows = tl.getHeight();
			this.mapWidth = tl.getTileWidth() * tl.getWidth();
			this.mapHeight = tl.getTileHeight() * tl.getHeight();
			
			/* 有效的TiledLayer图层 */
			break;
		}
		
		// mapWidth stays 0 when there is no tile layer, or when that layer has zero width or zero
		// tile width.
		if (this.mapWidth == 0) {
			throw new RuntimeException("地图配置错误！！ 没有TiledLayer!无法获取地图宽度！");
		}
		
		/* 收集地板 */
		
		com.badlogic.gdx.maps.MapLayer layer = map.getLayers().get("land");
		// A missing layer name gives null, and its list then stays empty.
		if (layer != null) {
			for (com.badlogic.gdx.maps.MapObject tile : layer.getObjects() ) {
				groundTiles.add(tile);
			}
		}
		
		/* 陷阱层 */
		layer = map.getLayers().get("trap");
		if (layer != null) {
			for (com.badlogic.gdx.maps.MapObject tile : layer.getObjects() ) {
				trapTiles.add(tile);
			}
		}
		/* 遮罩层 */
		layer = map.getLayers().get("mask");
		if (layer != null) {
			for (com.badlogic.gdx.maps.MapObject tile : layer.getObjects() ) {
				maskTiles.add(tile);
			}
		}
		/* 事件层 */
		layer = map.getLayers().get("event");
		if (layer != null) {
			for (com.badlogic.gdx.maps.MapObject tile : layer.getObjects() ) {
				eventTiles.add(tile);
			}
		}
		
		/* 元素层 */
		com.badlogic.gdx.maps.tiled.TiledMapTileLayer elementLayer = (com.badlogic.gdx.maps.tiled.TiledMapTileLayer) map.getLayers().get("elem");
		// The cast above needs "elem" to be a tile layer. When the layer is absent, elements stays
		// empty and spawnElements builds nothing.
		if (elementLayer != null) {
			/* 鉴别所有元素 */
			collectElements(elementLayer);
			
			/* 隐藏地图上所有元素，不再显示 直接创建列表*/
			elementLayer.setVisible(false);
		}
		
		
		// Read after collectElements, so the box contents below can find the elements already
		// collected.
		com.badlogic.gdx.maps.tiled.TiledMapTileLayer pl = (com.badlogic.gdx.maps.tiled.TiledMapTileLayer) map.getLayers().get("param");
		if (pl != null) {
			// Every layer property is stored as a string under its own key. HintSign cells look
			// these up by the key given in a ParamSign config.
			Iterator<String> keys = pl.getProperties().getKeys();
			while (keys.hasNext()) {
				String key = keys.next();
				params.put(key, pl.getProperties().get(key, String.class));
				/* 重要的参数 */
				if ("time".equals(key)) {
					// The value is parsed with 5 as the fallback, the same default that is applied
					// below.
					this.timeLimit = ParseUtils.parseIntOr(
							this.params.get(key), 5);
				}
			}
			
			/* 方块内容配置 */
			applyBlockContents (pl);
			
			/* 隐藏参数层，不再显示 */
			pl.setVisible(false);
		}
		
		// This catches a missing "param" layer, a missing "time" key and a parsed value of 0.
		if (this.timeLimit == 0) {
			this.timeLimit = 5;
		}
	}
	

	
	/**
	 * 收集地图上元素信息
	 * 可以直接生成Actor
	 * @param elementLayer
	 */
	private void collectElements(com.badlogic.gdx.maps.tiled.TiledMapTileLayer elementLayer) {
		// Scans row by row with x increasing inside each row. Because of this order, the end of a
		// platform at a smaller x in the same row, or at a smaller y in the same column, is
		// already in elements when its partner is reached.
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		for (int y=0; y < elementLayer.getHeight(); y++) {
			for (int x=0; x < elementLayer.getWidth(); x++) {
				MapElement sp = elementAt(elementLayer, x, y);
				// elementAt gives null for empty cells and for tile ids with no config, so only
				// known elements are kept.
				if (sp != null) linkPlatform (elementLayer, sp);
			}
		}
	}

	
	/**
	 * 链接成对的平台
	 * 记录起点位置，并记录平台两端之间的距离
	 * @param elementLayer
	 */
	private void linkPlatform(com.badlogic.gdx.maps.tiled.TiledMapTileLayer elementLayer, MapElement sp) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// The element is stored before any pairing, so a later partner search can find it in the
		// list.
		elements.add(sp);
		
		ElementConfig el = sp.listener;
		// If the layer holds several start tiles, the last one scanned wins.
		if (el.getElement() == ElementType.StartPosition) {
			this.startX = sp.spawnX;
			this.startY = sp.spawnY;
		} else if (el.getElement() == ElementType.Platform) {
			/* 找到相同对应的路径 */
			int ord = ParseUtils.parseIntOr(el.getParam(), 0);
			if (ord <= 0) return; 
			
			com.badlogic.gdx.j.c.PlatformType m = com.badlogic.gdx.j.c.PlatformType.values()[ord-1];
			MapElement sp2;
			switch(m) {
			/* 水平路径，从另一段查找起点，并且记录差值 */
			case HorizonRight: 
				// Walks left from the column before the right end down to column 0 and takes the
				// first Platform whose param is the HorizonLeft ordinal plus one, as text. For
				// example, an ordinal of 3 needs the param "4".
				for (int xx=sp.tileX-1; xx>=0; xx--) {
					 sp2 = elementAt(elementLayer, xx, sp.tileY);
					if (sp2 != null && sp2.listener.getElement() == ElementType.Platform
						&& String.valueOf(com.badlogic.gdx.j.c.PlatformType.HorizonLeft.ordinal()+1)
						.equals(sp2.listener.getParam())) {
						// elementAt builds a fresh MapElement each time, so the stored copy is
						// found by the same ElementConfig instance and the same tile coordinates.
						// The distance along x between the two ends goes into that left end's
						// userData.
						for (MapElement sp3 : elements) {
							if (sp3.listener == sp2.listener && sp3.tileX == sp2.tileX
								&& sp3.tileY == sp2.tileY) {
								sp3.userData = sp.spawnX - sp3.spawnX;
								// The search stops at the first pairing, so any further left ends
								// in the row are not linked to this right end.
								return;
							}
						}
					}
				}
				// When no partner is found, the left end's userData stays unset, and
				// createPlatformMover needs a Float there for HorizonLeft.
				break;
			// Same leftward search, but it pairs BalanceRight with BalanceLeft;
			// createPlatformMover later adds one tile, 54, to this distance.
			case BalanceRight: 
				for (int xx=sp.tileX-1; xx>=0; xx--) {
					 sp2 = elementAt(elementLayer, xx, sp.tileY);
					if (sp2 != null && sp2.listener.getElement() == ElementType.Platform
						&& String.valueOf(com.badlogic.gdx.j.c.PlatformType.BalanceLeft.ordinal()+1)
						.equals(sp2.listener.getParam())) {
						for (MapElement sp3 : elements) {
							if (sp3.listener == sp2.listener && sp3.tileX == sp2.tileX
								&& sp3.tileY == sp2.tileY) {
								sp3.userData = sp.spawnX - sp3.spawnX;
								return;
							}
						}
					}
				}
				break;
			// Searches smaller row indices in the same column for a VerticalDown end and stores
			// the y difference on it.
			case VerticalUp: 
				for (int yy=sp.tileY-1; yy>=0; yy--) {
					 sp2 = elementAt(elementLayer, sp.tileX, yy);
					if (sp2 != null && sp2.listener.getElement() == ElementType.Platform
						&& String.valueOf(com.badlogic.gdx.j.c.PlatformType.VerticalDown.ordinal()+1)
						.equals(sp2.listener.getParam())) {
						for (MapElement sp3 : elements) {
							if (sp3.listener == sp2.listener && sp3.tileX == sp2.tileX
								&& sp3.tileY == sp2.tileY) {
								sp3.userData = sp.spawnY - sp3.spawnY;
								return;
							}
						}
					}
				}
				break;
			// Other platform types need no partner.
			default:
				break;
			}
		}
	}

	
	/**
	 * 处理参数层中方块的内容数据
	 * @param pl
	 */
	private void applyBlockContents(com.badlogic.gdx.maps.tiled.TiledMapTileLayer pl) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		/* 鉴别所有元素 */
		for (int y=0; y < pl.getHeight(); y++) {
			for (int x=0; x < pl.getWidth(); x++) {
				com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell cell = pl.getCell(x, y);
				if (cell == null) continue;
				
				com.badlogic.gdx.maps.tiled.TiledMapTile tile = cell.getTile();
				if(tile == null) continue;

				/* 查找匹配 */
				assignBlockItem(tile, x * pl.getTileWidth(), y * pl.getTileHeight(), x, y);
			}
		}
	}
	
	/**
	 * 指定块上的物品
	 * @param tile
	 * @param x
	 * @param y
	 */
	private void assignBlockItem (com.badlogic.gdx.maps.tiled.TiledMapTile tile, 
			float x, float y,  int tx, int ty) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		
		/* box已经提前加载了 */
		MapElement sp = null;
		// Takes the first element at the same tile coordinates that is a BlockBox, ItemBox,
		// HintSign or Portal. A param cell over any other kind of element has no effect.
		for (MapElement s : elements) {
			if (s.tileX == tx &&  s.tileY == ty ) {
				if (s.listener.getElement() == ElementType.BlockBox
				|| s.listener.getElement() == ElementType.ItemBox
				|| s.listener.getElement() == ElementType.HintSign
				|| s.listener.getElement() == ElementType.Portal) {

					sp = s;
					break;
				}
			}
		}
		if(sp == null) return;

		/* 配置文件中对应的元素 */
		int tid = tile.getId();
		// The param tile's own id picks the config that describes what goes inside. Unknown ids
		// leave userData as it is.
		ElementConfig ec = ElementConfig.byTiledMapId.get(tid);
		if (ec == null) {
			return;
		} 
		// Portals accept only MapItem or Monster configs, and they store the config itself.
		if (sp.listener.getElement() == ElementType.Portal) {
			/* 传送门中只允许存放物品和怪物 */
			switch (ec.getElement()) {
			case MapItem:
			case Monster:
				sp.userData = ec;
				break;
			default:
				break;
			}
		} else {
			// Boxes and signs take a MapItem config. A HintSign also takes a ParamSign, whose
			// param names the key of the sign text; a key that is not in params gives null text.
			switch (ec.getElement()) {
			case MapItem:
				sp.userData = ec;
				break;
			case ParamSign:
				if (sp.listener.getElement() == ElementType.HintSign) {
					sp.userData = this.params.get(ec.getParam());
				}
				break;
			default:
				break;
			}
		}
	}



	
	/**
	 * 获取某个坐标框内的指定元素
	 * @param tl
	 * @param tx
	 * @param ty
	 * @return
	 */
	public static MapElement elementAt(com.badlogic.gdx.maps.tiled.TiledMapTileLayer tl, int tx, int ty) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		// An empty cell, or a cell without a tile, gives null.
		com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell cell = tl.getCell(tx, ty);
		com.badlogic.gdx.maps.tiled.TiledMapTile tile = cell != null ? cell.getTile() : null;
		if(tile == null) return null;
		
		// Uses a fixed 54-unit step, whatever the layer's tile size; for example, cell (3,2) gives
		// x=162 and y=108.
		float x = tx * 54.0F;
		float y = ty * 54.0F;

		/* 依据图块编号查找元素配置 */
		int tl_id = tile.getId();
		ElementConfig ci = ElementConfig.byTiledMapId.get(tl_id);
		if (ci == null) return null;
		
		/* 提前生成元素对象 */
		MapElement sp = new MapElement(x, y, ci);
		sp.tileX=tx;
		sp.tileY=ty;
		return sp;
	}
	
	/**
	 * Builds an element from a raw tile id without tile coordinates; an unknown id gives null.
	 */
	public static MapElement createElement (float x, float y, int tl_id) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		ElementConfig ci = ElementConfig.byTiledMapId.get(tl_id);
		if (ci == null) return null;
		
		return new MapElement(x, y, ci);
	}
	
	

	/**
	 * 生成指定的样式的道具
	 * @param item
	 * @param world
	 * @return
	 */
	public static com.badlogic.gdx.game.player.Collectible createItemBody(com.badlogic.gdx.j.c.MapItemType item, 
			World world) {
		// Types without a case leave the result null, and both callers skip null collectibles.
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		com.badlogic.gdx.game.player.Collectible ci = null;
		switch (item) {
		case BonusGravity:
			ci = new com.badlogic.gdx.game.player.GravityItem(world);
			break;
		case Bullet:
			ci = new com.badlogic.gdx.game.player.BombItem(world);
			break;
		case Coin:
			ci = new com.badlogic.gdx.game.player.CoinItem(world);
			break;
		case JumpShoes:
			ci = new JumpShoesPickup(world);
			break;
		case Life:
			ci = new LifePickup(world);
			break;
		case Magnet:
			ci = new MagnetPickup(world);
			break;
		case Shield:
			ci = new ShieldItem(world);
			break;
		case SpeedShoes:
			ci = new SpeedShoesItem(world);
			break;
		case TimeAppend:
			ci = new TimeItem(world);
			break;
		case CoinBox:
			ci = new com.badlogic.gdx.game.player.CoinBox(world);
			break;
		default:
			break;
		}
		return ci;
	}
	

	/**
	 * 生成指定类型的怪物
	 * @param enemy
	 * @param world
	 * @return
	 */
	public static com.badlogic.gdx.c.a.ChasingEnemy createMonsterBody(com.badlogic.gdx.j.c.MonsterType enemy, World world) {
		// A type without a case returns null. Several types share classes: Crab and CrabOut build
		// Cactus with opposite flags, and SpiderHidder builds a mirrored SpiderMonster.
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		com.badlogic.gdx.c.a.ChasingEnemy ec = null;
		switch(enemy) {
		case Bee:
			ec = new com.badlogic.gdx.enemy.Bee(world);
			break;
		case BombBird:
			ec = new com.badlogic.gdx.enemy.Bird(world);
			break;
		case Cannon: 
			ec = new com.badlogic.gdx.enemy.Cannon(world);
			break;
		// The same Cannon as the Cannon case, turned to face right.
		case CannonRight: 
			com.badlogic.gdx.enemy.Cannon cannon = new com.badlogic.gdx.enemy.Cannon(world);
			ec = cannon;
			cannon.setFacingLeft (false);
			break;
		case Crab:
			ec = new Cactus(world, false);
			break;
		case Duck:
			ec = new VBirdMonster(world);
			break;
		case FallStone: 
			ec = new com.badlogic.gdx.c.a.a.FallingBlock(world);
			break;
		case FireBall:
			ec = new com.badlogic.gdx.enemy.Fireball(world);
			break;
		case FireRope1:
			ec = new com.badlogic.gdx.enemy.Chain(world);
			break;
		case FireRope2:
			ec = new com.badlogic.gdx.enemy.Chain2(world);
			break;
		case FlyFish:
			ec = new com.badlogic.gdx.enemy.FlyingFish(world);
			break;
		case Frog:
			ec = new com.badlogic.gdx.c.a.a.Frog(world);
			break;
		case GreenTortoise:
			ec = new BeetleMonster (world);
			break;
		case RedTortoise:
			ec = new com.badlogic.gdx.enemy.Turtle(world);
			break;
		case Saw:
			ec = new com.badlogic.gdx.c.a.a.Saw(world);
			break;
		case Scropion:
			ec = new Crab(world);
			break;
		case Snail:
			ec = new Snail(world);
			break;
		case Spider:
			ec = new SpiderMonster(world);
			break;
		case Walker:
			ec = new HedgehogMonster(world);
			break;
		case CrabOut:
			ec = new Cactus(world, true);
			break;
		case SpiderHidder:
			SpiderMonster spider = new SpiderMonster(world);
			ec = spider; 
			spider.setMirrored (true);
			break;
		}
		return ec;
		
	}
	

	
	/**
	 * 生成指定的元素对象
	 * @param sp
	 */
	public static com.badlogic.gdx.c.a.PhysicsActor createElementActor(World world, com.badlogic.gdx.scenes.scene2d.Group group, float x, float y, 
		Player player, MapElement sp) {
		// Builds one actor like spawnElements does, but at the absolute x and y given, with no map
		// offset. It has no StartPosition case, and it places the FinishFlag 54 to the right using
		// the four-argument setPosition, while spawnElements uses plain sx and sy. Every actor
		// except monsters and platforms is added to the group at the end.
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		
		/* 依据类型分别定义 */
		com.badlogic.gdx.c.a.PhysicsActor actor = null;
		ElementConfig el = sp.listener;
		switch(el.getElement()) {
		case MapItem:
			// The param is 1-based with a fallback of 1, so "3" picks values()[2] and an
			// unparsable param picks the first item type.
			int param = ParseUtils.parseIntOr(el.getParam(), 1)-1;
			com.badlogic.gdx.j.c.MapItemType iv = com.badlogic.gdx.j.c.MapItemType.values()[param];
			// The coin tally grows on every call, so building the same map twice counts its coins
			// twice.
			if (iv == com.badlogic.gdx.j.c.MapItemType.Coin) {
				com.badlogic.gdx.managers.GameState.totalCoins ++;
			} else if (iv == com.badlogic.gdx.j.c.MapItemType.CoinBox) {
				com.badlogic.gdx.managers.GameState.totalCoins += 15;
			}
			
			com.badlogic.gdx.game.player.Collectible cb = createItemBody(iv, world);
			if (cb != null) {
				cb.setPosition(x, y);
				cb.placeBody();
				cb.setTarget(player);
				actor = cb;
			}
			break;
			
		case Jumper:
			int ttt= ParseUtils.parseIntOr(el.getParam(), 1);
			// A param of 1 makes a trampoline. Any other value makes a Jumper, and the flag is
			// true only for 3.
			if (ttt==1) {
				com.badlogic.gdx.c.a.Trampoline trampoline=new com.badlogic.gdx.c.a.Trampoline(world);
				trampoline.setPosition(x, y);
				trampoline.onReset();
				actor=trampoline;
				break;
			}
			com.badlogic.gdx.c.a.Jumper jumper = new com.badlogic.gdx.c.a.Jumper(world,ttt==3);
			// The 27 is half of the 54 tile step.
			jumper.setPosition(x + 27, y + 27, 1);
			jumper.onReset();
			actor = jumper;
			break;
			
		case WoodBox:
			WoodBox cate = new WoodBox(world);
			cate.setPosition(x + 27, y, 4);
			cate.createBody();
			actor = cate;
			break;
			
		case SavePoint:
			SavePoint sb = new SavePoint (world);
			sb.kind = com.badlogic.gdx.game.player.Prop.Kind.Text;
			sb.setPosition(x, y);
			sb.createBody();
			actor = sb;
			break;
			
		// createPlatformMover adds the platform to the group itself; actor stays null so it is not
		// added again.
		case Platform: 
			createPlatformMover (sp, player, world, group, x, y);
			break;
			
		// The text is replaced after createBody with the string that assignBlockItem stored, which
		// is null when no ParamSign covered this cell.
		case HintSign:
			com.badlogic.gdx.game.player.Prop sign = new com.badlogic.gdx.game.player.Prop(world);
			sign.kind = com.badlogic.gdx.game.player.Prop.Kind.Text;
			sign.text = "(*#^$@*#!";
			sign.setPosition(x, y);
			sign.createBody();
			sign.text = (String)sp.userData;
			actor = sign;
			break;
			
		// The box is built empty with the element's param; a MapItem config from the param layer
		// then sets its item number, and coin or coin-box items add 1 or 15 to the tally.
		case BlockBox:
			
			com.badlogic.gdx.game.player.BlockBox id = new com.badlogic.gdx.game.player.BlockBox(world, player);
			id.setPosition(x + 27, y, 4);
			
			/*
			 * 默认是箱子中空空如也
			 */
			id.build(com.badlogic.gdx.game.player.BlockBox.Kind.Normal, 
					ParseUtils.parseIntOr (el.getParam(),  1), false);
			/* 是否设有指定 */
			ElementConfig ed = (ElementConfig ) sp.userData;
			if (ed != null) {
				param = ParseUtils.parseIntOr(ed.getParam(), 1);
				id.setItem(param);
				if (param == com.badlogic.gdx.j.c.MapItemType.Coin.ordinal()+1) {
					com.badlogic.gdx.managers.GameState.totalCoins ++;
				}  else if (param == com.badlogic.gdx.j.c.MapItemType.CoinBox.ordinal()+1) {
					com.badlogic.gdx.managers.GameState.totalCoins += 15;
				}
			}
			
			actor = id;
			break;
			
		// Same as BlockBox but of the Bonus kind.
		case ItemBox:

			id = new com.badlogic.gdx.game.player.BlockBox(world, player);
			id.setPosition(x + 27, y, 4);
			
			id.build(com.badlogic.gdx.game.player.BlockBox.Kind.Bonus, 
					ParseUtils.parseIntOr (el.getParam(),  1), false);
			ed = (ElementConfig ) sp.userData;
			if (ed != null) {
				param = ParseUtils.parseIntOr(ed.getParam(), 1);
				id.setItem(param);
				
				/* 是否设有指定 */
				if (param == com.badlogic.gdx.j.c.MapItemType.Coin.ordinal()+1) {
					com.badlogic.gdx.managers.GameState.totalCoins ++;
				}  else if (param == com.badlogic.gdx.j.c.MapItemType.CoinBox.ordinal()+1) {
					com.badlogic.gdx.managers.GameState.totalCoins += 15;
				}
			}
			
			actor = id;
			break;
			
		// A param other than "1" or "2" leaves the box with the kind it was constructed with.
		case RandomBox:

			RandomBox tg = new RandomBox(world);
			tg.setPlayer(player);
			tg.setPosition(x, y);
			
			/* 生成箱内物品 */
			if ("1".equals(el.getParam())) {
				tg.setKind(RandomBox.Kind.Coin);
				// A coin random box adds 30 to the tally, as in spawnElements.
				com.badlogic.gdx.managers.GameState.totalCoins += 30;
			} else if ("2".equals(el.getParam())) {
				tg.setKind(RandomBox.Kind.Item);
			} 
			tg.createBody();
			actor = tg;
			break;
			
		case FinishFlag:
			
			FinishFlag ff = new FinishFlag(world);
			ff.setPosition(x + 54, y, 4);
			ff.onReset();
			actor = ff;
			break;
			
		// A monster is added to the group here, before createSensors, so the final block skips it.
		// Only Crab, CrabOut and Saw get updateTargetInRange(0) at spawn.
		case Monster:

			param = ParseUtils.parseIntOr(el.getParam(), 1);
			com.badlogic.gdx.j.c.MonsterType enemy = com.badlogic.gdx.j.c.MonsterType.values()[param-1];
			com.badlogic.gdx.c.a.ChasingEnemy ec = createMonsterBody(enemy, world);
			ec.setTarget(player);
			// getOffset() is called twice, and its d/e values are used as the spawn offset.
			ec.setPosition(x + ec.getOffset().x, y + ec.getOffset().y);
			group.addActor(ec);
			ec.createSensors();
			switch (enemy) {
			case Crab:
			case CrabOut: 
			case Saw:
				ec.updateTargetInRange(0);
				break;
			default:
				break;
			}
			break;
			
		// A param of "2" turns the passage by 90.
		case RotateBoxAccess:

			RotatingPassage pg = new RotatingPassage (world);
			pg.setPosition(x, y);pg.createBody();
			if ("2".equals(el.getParam())) {
				pg.rotate(90);
			}
			actor = pg;
			break;
			
		case RotateBoxBlock:
			
			RotatingBoard rb = new RotatingBoard (world);
			rb.setPosition(x, y);
			rb.createBody();
			actor = rb;
			break;
			
		// When the portal holds a config, it becomes an Enemy or Item portal, with the same
		// 1-based index rule as the other params.
		case Portal: 

			Portal level= new Portal(world);
			level.setPlayer(player);
			level.setPosition(x, y);
			level.createBody();
			ed = (ElementConfig) sp.userData;
			/* 传送门中生成的怪物或物品 */
			if (ed != null) {
				if(ed.getElement()==ElementType.Monster) {
					level.setKind(Portal.Kind.Enemy);
					param = ParseUtils.parseIntOr(ed.getParam(), 1);
					level.setMonster(com.badlogic.gdx.j.c.MonsterType.values()[param-1]);
				} else if (ed.getElement()==ElementType.MapItem) {
					level.setKind(Portal.Kind.Item);
					param = ParseUtils.parseIntOr(ed.getParam(), 1);
					level.setItem(com.badlogic.gdx.j.c.MapItemType.values()[param-1]);
				}
			}

			actor=level;
			break;
		default:break;
		}

		// Only non-monster actors are added here, because monsters were added inside their own
		// case.
		if (actor != null) {
			if (el.getElement()!=ElementType.Monster) {
				group.addActor(actor);
			}
		}
		return actor;
	}
	
	/**
	 * 生成地图上的元素
	 * @param world
	 * @param group
	 * @param x
	 * @param y
	 * @param player
	 */
	public void spawnElements (World world, com.badlogic.gdx.scenes.scene2d.Group group, 
		float x, float y, Player player) {
		// Walks elements in scan order and shifts each spawn point by x and y. After this runs,
		// getStartX and getStartY return the shifted start plus 27 and 2 instead of the value load
		// set.
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

		for (MapElement sp : elements) {

			// Example: an element spawned at (162,108) with an offset of (0,100) is built at
			// (162,208).
			float sx = sp.spawnX + x;
			float sy = sp.spawnY + y;
			
			/* 依据类型分别定义 */
			com.badlogic.gdx.c.a.PhysicsActor actor = null;
			ElementConfig el = sp.listener;
			switch(el.getElement()) {
			case MapItem:
				int param = ParseUtils.parseIntOr(el.getParam(), 1)-1;
				com.badlogic.gdx.j.c.MapItemType iv = com.badlogic.gdx.j.c.MapItemType.values()[param];
				if (iv == com.badlogic.gdx.j.c.MapItemType.Coin) {
					com.badlogic.gdx.managers.GameState.totalCoins ++;
				} else if (iv == com.badlogic.gdx.j.c.MapItemType.CoinBox) {
					com.badlogic.gdx.managers.GameState.totalCoins += 15;
				}

				com.badlogic.gdx.game.player.Collectible cb = createItemBody(iv, world);
				actor = cb;
				if (cb != null) {
					cb.setPosition(sx, sy);
					cb.placeBody();
					cb.setTarget(player);
				}
				break;
			case Jumper:
				int ttt= ParseUtils.parseIntOr(el.getParam(), 1);
				if (ttt==1) {
					com.badlogic.gdx.c.a.Trampoline trampoline=new com.badlogic.gdx.c.a.Trampoline(world);
					trampoline.setPosition(sx, sy);
					trampoline.onReset();
					actor=trampoline;
					break;
				}
				com.badlogic.gdx.c.a.Jumper jumper = new com.badlogic.gdx.c.a.Jumper(world,ttt==3);
				jumper.setPosition(sx + 27, sy + 27, 1);
				jumper.onReset();
				actor = jumper;
				break;

			case WoodBox:
				WoodBox cate = new WoodBox(world);
				cate.setPosition(sx + 27, sy, 4);
				cate.createBody();
				actor = cate;
				break;

			case SavePoint:
				SavePoint sb = new SavePoint (world);
				sb.kind = com.badlogic.gdx.game.player.Prop.Kind.Text;
				sb.setPosition(sx, sy);
				sb.createBody();
				actor = sb;
				break;

			case Platform: 
				createPlatformMover (sp, player, world, group, sx, sy);
				break;

			case HintSign:
				com.badlogic.gdx.game.player.Prop sign = new com.badlogic.gdx.game.player.Prop(world);
				sign.kind = com.badlogic.gdx.game.player.Prop.Kind.Text;
				sign.text = "(*#^$@*#!";
				sign.setPosition(sx, sy);
				sign.createBody();
				sign.text = (String)sp.userData;
				actor = sign;
				break;

			case BlockBox:

				com.badlogic.gdx.game.player.BlockBox id = new com.badlogic.gdx.game.player.BlockBox(world, player);
				actor = id;
				id.setPosition(sx + 27, sy, 4);

				/*
				 * 默认是箱子中空空如也
				 */
				id.build(com.badlogic.gdx.game.player.BlockBox.Kind.Normal, 
						ParseUtils.parseIntOr (el.getParam(),  1), false);
				/* 是否设有指定 */
				ElementConfig ed = (ElementConfig ) sp.userData;
				if (ed != null) {
					param = ParseUtils.parseIntOr(ed.getParam(), 1);
					id.setItem(param);
					if (param == com.badlogic.gdx.j.c.MapItemType.Coin.ordinal()+1) {
						com.badlogic.gdx.managers.GameState.totalCoins ++;
					} else if (param == com.badlogic.gdx.j.c.MapItemType.CoinBox.ordinal()+1) {
						com.badlogic.gdx.managers.GameState.totalCoins += 15;
					}
				}

				break;

			case ItemBox:

				id = new com.badlogic.gdx.game.player.BlockBox(world, player);
				actor = id;
				id.setPosition(sx + 27, sy, 4);

				id.build(com.badlogic.gdx.game.player.BlockBox.Kind.Bonus, 
						ParseUtils.parseIntOr (el.getParam(),  1), false);
				ed = (ElementConfig ) sp.userData;
				if (ed != null) {
					param = ParseUtils.parseIntOr(ed.getParam(), 1);
					id.setItem(param);

					/* 是否设有指定 */
					if (param == com.badlogic.gdx.j.c.MapItemType.Coin.ordinal()+1) {
						com.badlogic.gdx.managers.GameState.totalCoins ++;
					} else if (param == com.badlogic.gdx.j.c.MapItemType.CoinBox.ordinal()+1) {
						com.badlogic.gdx.managers.GameState.totalCoins += 15;
					}
				}

				break;

			case RandomBox:

				RandomBox tg = new RandomBox(world);
				tg.setPlayer(player);
				tg.setPosition(sx, sy);

				/* 生成箱内物品 */
				if ("1".equals(el.getParam())) {
					tg.setKind(RandomBox.Kind.Coin);
					com.badlogic.gdx.managers.GameState.totalCoins += 30;
				} else if ("2".equals(el.getParam())) {
					tg.setKind(RandomBox.Kind.Item);
				}  
				tg.createBody();
				actor = tg;
				break;

			case FinishFlag:

				FinishFlag ff = new FinishFlag(world);
				// Unlike createElementActor, the flag is placed at the plain spawn point.
				ff.setPosition(sx, sy);
				ff.onReset();
				actor = ff;
				break;

			case Monster:

				param = ParseUtils.parseIntOr(el.getParam(), 1);
				com.badlogic.gdx.j.c.MonsterType enemy = com.badlogic.gdx.j.c.MonsterType.values()[param-1];
				com.badlogic.gdx.c.a.ChasingEnemy ec = createMonsterBody(enemy, world);
				ec.setTarget(player);
				ec.setPosition(sx + ec.getOffset().x, sy + ec.getOffset().y);
				group.addActor(ec);
				ec.createSensors();
				switch (enemy) {
				case Crab:
				case CrabOut: 
				case Saw:
					ec.updateTargetInRange(0);
					break;
				default:
					break;
				}
				break;

			case RotateBoxAccess:

				RotatingPassage pg = new RotatingPassage (world);
				pg.setPosition(sx, sy);pg.createBody();
				actor = pg;
				if ("2".equals(el.getParam())) {
					pg.rotate(90);
				}
				break;

			case RotateBoxBlock:

				RotatingBoard rb = new RotatingBoard (world);
				rb.setPosition(sx, sy);
				rb.createBody();
				actor = rb;
				break;

			// Start tiles make no actor and only move the start position.
			case StartPosition:
				this.startX = sx + 27;
				this.startY = sy + 2;
				break;
				
			case Portal: 

				Portal level= new Portal(world);
				level.setPlayer(player);
				level.setPosition(sx, sy);
				level.createBody();
				ed = (ElementConfig) sp.userData;
				/* 传送门中生成的怪物或物品 */
				if (ed != null) {
					if(ed.getElement()==ElementType.Monster) {
						level.setKind(Portal.Kind.Enemy);
						param = ParseUtils.parseIntOr(ed.getParam(), 1);
						level.setMonster(com.badlogic.gdx.j.c.MonsterType.values()[param-1]);
					} else if (ed.getElement()==ElementType.MapItem) {
						level.setKind(Portal.Kind.Item);
						param = ParseUtils.parseIntOr(ed.getParam(), 1);
						level.setItem(com.badlogic.gdx.j.c.MapItemType.values()[param-1]);
					}
				}

				actor=level;
				break;
			default:break;
			}

			if (actor != null) {
				if (el.getElement()!=ElementType.Monster) {
					group.addActor(actor);
				}
			}
		}
	}
	
	/**
	 * The param is a 1-based PlatformType index, as in linkPlatform. The mover starts centred in
	 * its cell, 27 in from each edge, and the mode decides how it runs.
	 */
	public static void createPlatformMover(MapElement sp, Player player, World world, com.badlogic.gdx.scenes.scene2d.Group group, float x,
			float y) {
		CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
		ElementConfig el = sp.listener;
		if (el.getElement() != ElementType.Platform) return; 
		
		int ord = ParseUtils.parseIntOr(el.getParam(), 0);
		if (ord <= 0) return;
		
		com.badlogic.gdx.j.c.PlatformType m = com.badlogic.gdx.j.c.PlatformType.values()[ord-1];
		
		com.badlogic.gdx.game.player.MovingPlatform mov = new com.badlogic.gdx.game.player.MovingPlatform(world);
		mov.setPosition(x + 27, y +27, 1);
		mov.setPlayer(player);
		switch(m) {
		case Balance:
			mov.start(com.badlogic.gdx.game.player.MovingPlatform.MoveMode.Balance);
			break;
		case BalanceLeft: 
					
			// The span is the stored distance between the two ends plus one tile, and the platform
			// is centred over it. For example, a distance of 270 gives a span of 324 and a centre
			// at x+162.
			mov.setSpan((Float)sp.userData + 54);
			mov.setWidth(mov.getSpan());
			mov.setPosition(x + mov.getSpan()/2, y + 27, 1);
			mov.start(com.badlogic.gdx.game.player.MovingPlatform.MoveMode.Balance);
					
			break;
		case Gravity:
			mov.start(com.badlogic.gdx.game.player.MovingPlatform.MoveMode.Gravity);
			break;
		case VerticalDown:
			// VerticalDown and HorizonLeft use the distance stored by linkPlatform, so each needs
			// its partner found at load time.
			mov.setDistance((Float)sp.userData);
			mov.start(com.badlogic.gdx.game.player.MovingPlatform.MoveMode.Vertical);
			break;
		case HorizonLeft:
			mov.setDistance((Float)sp.userData );
			mov.start(com.badlogic.gdx.game.player.MovingPlatform.MoveMode.Horizontal);
			break;
		default:
			break;
		}
		// The far ends of pairs (HorizonRight, BalanceRight, VerticalUp) reach default and call no
		// start; whether a mover is added depends only on getBody.
		if(mov.getBody() != null)
			group.addActor(mov );
	}
	

}
