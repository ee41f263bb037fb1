/*
 * Holds one map element waiting to be spawned: its position, its name, and a params map with "tid"
 * as an Integer and an optional "param" string.
 */
package com.badlogic.gdx.level.trigger;

import app.runtime.guard.CallGuard;

import java.util.HashMap;
import java.util.Map;

public class PendingElement
{
	float x;
	
	float y;
	
	String name;
	
	Map<String, Object> params = new HashMap<String, Object>(); 

	public PendingElement()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
	}
	
	public Map<String, Object> getParams()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		return this.params;
	}
}
