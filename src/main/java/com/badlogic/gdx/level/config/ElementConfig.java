/*
 * Parses one config row from a string map into an element entry. Rows whose id and tiledMapId are
 * both positive are stored in the shared static byTiledMapId map, keyed by tiledMapId, so later
 * code can find an element by its map tile id.
 */
package com.badlogic.gdx.level.config;

import com.badlogic.gdx.data.ConfigEntry;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.j.c.ElementType;
import app.runtime.guard.CallGuard;

import java.util.HashMap;
import java.util.Map;

public class ElementConfig implements ConfigEntry
{
	/**
	 * ID
	 */
	private int id;

	/**
	 * 地图元素的id
	 */
	private int tiledMapId;
	
	/**
	 * 地图元素
	 */
	private ElementType element;
	
	/**
	 * 参数
	 */
	private String param;

	static
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
	}
	
	/**
	 * 按地图元素的id索引的配置
	 */
	public static Map<Integer, ElementConfig> byTiledMapId = new HashMap<Integer, ElementConfig>();

	public ElementConfig()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
	}

	@Override
	public boolean parse( Map<String, String> data )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		this.id = ParseUtils.parseIntOr( data.get( "id" ), 0 );
		// A missing "elem" value falls back to 0 through parseIntOr before ElementType.fromId
		// turns it into an element type.
		this.element = ElementType.fromId( ParseUtils.parseIntOr( data.get( "elem" ), 0 ) );
		this.tiledMapId = ParseUtils.parseIntOr( data.get( "tiledMapId" ), 0 );
		this.param = data.get( "param" );
		
		// Rows with a zero id or tiledMapId, including rows where parseIntOr fell back to 0, are
		// rejected and not indexed. A second row with the same tiledMapId replaces the first one
		// in byTiledMapId.
		if( this.id > 0 && this.tiledMapId > 0 )
		{
			byTiledMapId.put( this.tiledMapId, this );
			return true;
		}
		
		return false;
	}

	@Override
	public int getId()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return this.id;
	}
	
	public ElementType getElement()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return this.element;
	}

	public String getParam()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return this.param;
	}
}
