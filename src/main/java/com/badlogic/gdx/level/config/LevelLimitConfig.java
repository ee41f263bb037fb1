/*
 * Parses one row that describes a level limit: the number of levels, a base, per-level value and
 * cost arrays, and display texts. parse succeeds only when both arrays hold exactly limit entries,
 * so callers can index values and costs with any level from 0 to limit-1.
 */
package com.badlogic.gdx.level.config;

import com.badlogic.gdx.data.ConfigEntry;
import com.badlogic.gdx.helper.ParseUtils;
import app.runtime.guard.CallGuard;

import java.util.Map;

public class LevelLimitConfig implements ConfigEntry
{
	/**
	 * ID
	 */
	private int id;

	/**
	 * 限制的等级数
	 */
	private int limit;

	private int base;

	/**
	 * 每个等级的数值
	 */
	private int[] values;

	/**
	 * 每个等级的消耗，序列号是等级。
	 */
	private int[] costs;

	/**
	 * 限制的名字
	 */
	private String name;

	/**
	 * 限制的介绍
	 */
	private String description;

	/**
	 * 限制的词语
	 */
	private String word;

	public LevelLimitConfig()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
	}

	@Override
	public boolean parse( Map<String, String> data )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		// Numeric fields fall back to 0 through parseIntOr. The three text fields keep whatever
		// the map holds, which may be null.
		this.id = ParseUtils.parseIntOr( data.get( "id" ), 0 );
		this.limit = ParseUtils.parseIntOr( data.get( "limit" ), 0 );
		this.base = ParseUtils.parseIntOr( data.get( "base" ), 0 );
		this.values = ParseUtils.parseIntArray( data.get( "values" ) );
		this.costs = ParseUtils.parseIntArray( data.get( "costs" ) );
		this.name = data.get( "name" );
		this.description = data.get( "description" );
		this.word = data.get( "word" );

		// For example, limit 3 with three values but two costs prints the message and returns
		// false. The fields set above stay assigned even though the row is reported as bad.
		if( this.limit != this.values.length || this.limit != this.costs.length )
		{
			System.out.println( "限制等级和配置数据长度不符." );
			return false;
		}

		return true;
	}

	@Override
	public int getId()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return this.id;
	}

	public int getLimit()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return limit;
	}

	public int getBase()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return base;
	}

	/**
	 * Returns the array held by this config, not a copy, so any change a caller makes to it shows
	 * up in later reads.
	 */
	public int[] getValues()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return values;
	}

	/**
	 * Same rule as getValues: the returned array is the config's own, and its index is the level.
	 */
	public int[] getCosts()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return costs;
	}

	public String getName()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return name;
	}

	public String getDescription()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return description;
	}

	public String getWord()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return word;
	}
}
