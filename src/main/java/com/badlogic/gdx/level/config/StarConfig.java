/*
 * Parses one row of three score thresholds for the one-, two- and three-star ratings. Each value
 * falls back to 0 through parseIntOr.
 */
package com.badlogic.gdx.level.config;

import com.badlogic.gdx.data.ConfigEntry;
import com.badlogic.gdx.helper.ParseUtils;
import app.runtime.guard.CallGuard;

import java.util.Map;

public class StarConfig implements ConfigEntry
{
	/**
	 * ID
	 */
	private int id;

	/**
	 * 一星积分
	 */
	private int star1;

	/**
	 * 二星积分
	 */
	private int star2;

	/**
	 * 三星积分
	 */
	private int star3;

	public StarConfig()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
	}

	@Override
	public boolean parse( Map<String, String> data )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		this.id = ParseUtils.parseIntOr( data.get( "id" ), 0 );
		this.star1 = ParseUtils.parseIntOr( data.get( "star1" ), 0 );
		this.star2 = ParseUtils.parseIntOr( data.get( "star2" ), 0 );
		this.star3 = ParseUtils.parseIntOr( data.get( "star3" ), 0 );
		// Unlike ElementConfig, no field is checked here. Every row is accepted, a zero id is
		// kept, and the thresholds do not have to rise from star1 to star3.
		return true;
	}

	@Override
	public int getId()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return this.id;
	}
	
	/**
	 * 可以获得一星
	 */
	public int getStar1()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return star1;
	}

	/**
	 * 可以获得二星
	 */
	public int getStar2()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return star2;
	}

	/**
	 * 可以获得三星
	 */
	public int getStar3()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return star3;
	}
}
