/*
 * Resolves dialog icon image paths for two separate item enums and keeps two fixed lists of more
 * dialog image paths. Everything is static, so callers use it without an instance, and the two
 * lookups share most of their paths.
 */
package com.badlogic.gdx.w;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.j.c.MapItemType;

/**
 * Maps bonus types to their dialog icon paths; bigMapImages and diamondImages list further
 * dialog image paths in fixed order.
 */
public class ImagePaths {

    static {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
    }

    /**
     * Bullet shares the bomb icon with ItemType.Bomb. Any constant without a case falls through to
     * the null return, and a null argument throws NullPointerException at the switch.
     */
    public static String iconPath(MapItemType type) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        switch (type) {
            case Bullet:
                return "dialog/item_bomb.png";
            case Coin:
                return "dialog/item_coin.png";
            case BonusGravity:
                return "dialog/item_down_fall.png";
            case JumpShoes:
                return "dialog/item_jump_shoes.png";
            case Life:
                return "dialog/item_life.png";
            case Magnet:
                return "dialog/item_magnet.png";
            case Shield:
                return "dialog/item_shield.png";
            case SpeedShoes:
                return "dialog/item_speed_shoes.png";
            case TimeAppend:
                return "dialog/item_time.png";
            case CoinBox:
                return "dialog/item_coin_box.png";
        }
        return null;
    }

    /**
     * Every path here except Diamond's also appears in the MapItemType overload. Coin, CoinBox and
     * BonusGravity have no counterpart in this enum.
     */
    public static String iconPath(ItemType bonusType) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        switch (bonusType) {
            case Bomb:
                return "dialog/item_bomb.png";
            case Magnet:
                return "dialog/item_magnet.png";
            case JumpShoes:
                return "dialog/item_jump_shoes.png";
            case SpeedShoes:
                return "dialog/item_speed_shoes.png";
            case Life:
                return "dialog/item_life.png";
            case Time:
                return "dialog/item_time.png";
            case Shield:
                return "dialog/item_shield.png";
            case Diamond:
                return "dialog/zuanshi.png";
        }
        // Reached for any ItemType constant without a case, so callers must handle null.
        return null;
    }

    /**
     * Callers index these entries by position, so the order matters and the valid indexes are 0
     * and 1.
     */
    public static final String[] bigMapImages = {
            "dialog/bigMap_1.png",
            "dialog/bigMap_2.png",
    };

    /**
     * Four entries, so valid indexes are 0 to 3, the same range
     * RandomTools.below(diamondImages.length) returns.
     */
    public static final String[] diamondImages = {
            "dialog/zuanshi-1.png",
            "dialog/zuanshi-2.png",
            "dialog/zuanshi-3.png",
            "dialog/zuanshi-4.png",
    };

}
