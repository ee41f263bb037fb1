/*
 * Shows an exclamation mark next to the player when a trigger fires and, for the CreateMapElement
 * action, spawns map elements that were recorded earlier. activateByName first collects matching
 * event objects from the map loader into the pending list as PendingElement records. Later,
 * trigger defers show to the group's next act; show plays the icon animation and builds each
 * pending element with its param. The mode and triggerCount fields together make a Once trigger
 * fire only a single time.
 */
package com.badlogic.gdx.level.trigger;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.game.player.Player;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.j.MapElement;
import com.badlogic.gdx.j.MapLoader;
import com.badlogic.gdx.level.config.ElementConfig;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class ExclamationTrigger
{
	/**
	 * Read by show on every call, so it is set through setMode before the trigger first fires.
	 */
	com.badlogic.gdx.j.c.TriggerMode mode;
	
	/**
	 * Chooses the work done in both show and activateElement. It is set through setAction.
	 */
	com.badlogic.gdx.j.c.TriggerAction action;
	
	/**
	 * Filled by recordElement and read by createPendingElements. It is never cleared, so a trigger
	 * that is not Once creates the same elements again each time it fires.
	 */
	Array<PendingElement> pending = new Array<PendingElement>();
	
	int triggerCount = 0;

	public ExclamationTrigger()
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
	}

	public void show( final World world, final com.badlogic.gdx.scenes.scene2d.Group group, final Player player )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		// 已经触发过，则不再提示
		if( this.mode == com.badlogic.gdx.j.c.TriggerMode.Once && this.triggerCount > 0 )
		{
			return;
		}
		
		// The count goes up before anything is shown, so a Once trigger is skipped on every later
		// call.
		this.triggerCount++;

		final Image actor = SceneUtils.loadImage( "dialog/gantanhao.png" );
		group.addActor( actor );
		
		actor.setPosition( player.getX() + player.getWidth(), player.getY() + player.getHeight() );
		// In libGDX an origin of 1 is Align.center, so the scale pulses happen around the middle
		// of the image.
		actor.setOrigin( 1 );
		// The icon pulses for 0.3 seconds, waits 0.2 seconds and then removes itself from the
		// group, so nothing else has to clean it up.
		actor.addAction( Actions.sequence( Actions.scaleTo( 1.1f, 1.1f, 0.1f ), Actions.scaleTo( 0.9f, 0.9f, 0.1f ), Actions.scaleTo( 1.1f, 1.1f, 0.1f ), Actions.delay( 0.2f ), Actions.removeActor() ) );
		
		switch( this.action )
		{
		case CreateMapElement:
			createPendingElements( world, group, player );
			break;
		}
	}
	
	public void showDeferred( final World world, final com.badlogic.gdx.scenes.scene2d.Group group, final Player player )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		// Wrapping show in an action makes it run when the group next acts, not inside the
		// caller's current stack.
		group.addAction( SceneUtils.run( new Callback()
		{
			{
				CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
			}

			@Override
			public void call()
			{
				CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
				ExclamationTrigger.this.show( world, group, player );
			}
		} ) );
	}

	private void createPendingElements( final World world, final com.badlogic.gdx.scenes.scene2d.Group group, final Player player )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		for( PendingElement element : this.pending )
		{
			// recordElement stores tid as an Integer, using 0 when the object had no readable tid.
			final int tid = (int)element.getParams().get( "tid" );
			final MapElement spawn = MapLoader.createElement( element.x, element.y, tid );
			// An unknown tid has no element, as the map loader skips it; the rest are still made.
			if( spawn == null )
			{
				continue;
			}
			// listener holds the spawned element's ElementConfig. Its element type decides how
			// param is applied below.
			final ElementConfig config = spawn.listener;
			final String param = (String)element.getParams().get( "param" );
			switch( config.getElement() )
			{
			case ItemBox:
			case Portal:
			case BlockBox:
				// 宝箱，传送门，金砖的参数就是对应的道具
				if( param != null )
				{
					final int id = ParseUtils.parseIntOr( param, 0 );
					// For these three types, param is another element id. That item's config
					// becomes the box's userData; if the id yields no element, the box is left
					// with no contents.
					final MapElement spawnItem = MapLoader.createElement( element.x, element.y, id );
					// 创建道具的时候，立即给产生的宝箱赋加里面要包含的道具
					if( spawnItem != null )
					{
						spawn.userData = spawnItem.listener;
					}
				}
				break;
			case HintSign:
				// 提示牌用到的是提示文字
				if( param != null )
				{
					spawn.userData = param;
				}
				break;
			case Platform:
				// 平台的参数是整数
				if( param != null )
				{
					// A platform's param is parsed as an int and then stored as a float, so "3"
					// becomes 3.0f.
					spawn.userData = (float)ParseUtils.parseIntOr( param, 0 );
				}
				break;
			}
			
			// The actor is built for every spawned element, including types that the switch above
			// does not handle.
			MapLoader.createElementActor( world, group, element.x, element.y, player, spawn );
		}
	}

	public void setAction( com.badlogic.gdx.j.c.TriggerAction action )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		this.action = action;
	}
	
	public void setMode( com.badlogic.gdx.j.c.TriggerMode mode )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		this.mode = mode;
	}

	public void activateByName( String[] names, com.badlogic.gdx.scenes.scene2d.Group group, MapObject parent, Player player, MapLoader mapLoader )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		for( String name : names )
		{
			// Every name is compared against every event object. Objects sharing a name are each
			// recorded, and a name listed twice records its objects twice.
			for( MapObject object : mapLoader.getEvents() )
			{
				if( name.equals( object.getName() ) )
				{
					this.activateElement( object, group, player );
				}
			}
		}
	}

	private void activateElement( MapObject object, com.badlogic.gdx.scenes.scene2d.Group group, Player player )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		switch( this.action )
		{
		case CreateMapElement:
			recordElement( object );
			break;
		}
	}

	private void recordElement( MapObject object )
	{
		CallGuard.mark( CallGuard.isEnabled() ? 1 : 0 );
		PendingElement element = new PendingElement();
		// Only rectangle map objects can be recorded; any other object throws ClassCastException
		// at this cast. The rectangle's x and y become the spawn position.
		element.x = ((RectangleMapObject)object).getRectangle().getX();
		element.y = ((RectangleMapObject)object).getRectangle().getY();
		element.name =  object.getName();
		
		element.params.put( "tid", ParseUtils.parseIntOr( object.getProperties().get( "tid", String.class ), 0 ) );
		// param is optional. When it is absent the key is left out, so createPendingElements reads
		// null and sets no userData.
		final String param = (String)object.getProperties().get( "param", String.class );
		if( param != null )
		{
			element.params.put( "param", param );
		}
		
		this.pending.add( element );
	}

	/**
	 * Runs when the player reaches the zone. Box2D is inside its step then, so the work waits for
	 * the group's next act (showDeferred).
	 */
	public void trigger( World world, com.badlogic.gdx.scenes.scene2d.Group group, Player player )
	{
		showDeferred( world, group, player );
	}
}
