package com.badlogic.gdx.game.types;

/**
 * What a body in the level is, as contacts and filters tell the parties apart.
 */
public enum ObjectType {
	/**
	 * The wood box lets Trap, EnemyBullet, FinishFlag, HintSign and MaskZone bodies pass through.
	 */
	Player, PlayerBullet, EnemyMonster, EnemyBullet, StagePhysic, StageAirLandPhysic, OtherPhysic, BlockBox, WoodBox,
	Bonus, FinishFlag, HintSign, MaskZone, EventZone, Jumper, Trap,
	/** A sensor that only records what it touches, such as a foot sensor. */
	OnLandCheckSession
}
