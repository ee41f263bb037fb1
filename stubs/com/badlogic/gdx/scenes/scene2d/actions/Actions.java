/* Stand-in for libGDX's Actions: the factory of the standard actions (sequence, parallel, repeat, delay, move, scale, rotate, fade, alpha, visible, remove). */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * The factories build new actions rather than pooled ones. Most return plain Action instead of the
 * libGDX subtype, so a caller cannot reconfigure them after creation, for example by changing a
 * moveBy amount.
 */
public class Actions {
    /** ParallelAction: runs its actions together until all are done. */
    public static class ParallelAction extends Action {
        private final Array<Action> actions = new Array<Action>();
        private boolean complete;

        @Override
        public void setActor(Actor actor) {
            for (Action action : actions) action.setActor(actor);
            super.setActor(actor);
        }

        @Override
        public boolean act(float delta) {
            if (complete) return true;
            complete = true;
            for (Action action : actions) {
                if (!action.act(delta)) complete = false;
                if (getActor() == null) return true;
            }
            return complete;
        }

        @Override
        public void restart() {
            complete = false;
            for (Action action : actions) action.restart();
        }
    }

    /** RepeatAction: restarts its action each time it ends, count times or forever (-1). */
    public static class RepeatAction extends Action {
        private Action action;
        private int repeatCount, executedCount;
        /**
         * This stub has no finish(), so finished stays false and a repeat ends only by its count.
         */
        private boolean finished;

        @Override
        public void setActor(Actor actor) {
            action.setActor(actor);
            super.setActor(actor);
        }

        @Override
        public boolean act(float delta) {
            if (executedCount == repeatCount) return true;
            if (action.act(delta)) {
                if (finished) return true;
                if (repeatCount > 0) executedCount++;
                if (executedCount == repeatCount) return true;
                action.restart();
            }
            return false;
        }

        @Override
        public void restart() {
            executedCount = 0;
            action.restart();
        }
    }

    /** DelayAction: done once the time has passed. */
    public static class DelayAction extends Action {
        private float duration, time;

        @Override
        public boolean act(float delta) {
            time += delta;
            return time >= duration;
        }

        @Override
        public void restart() {
            time = 0;
        }
    }

    static class MoveByAction extends TemporalAction {
        private float amountX, amountY, lastPercent;

        @Override
        protected void update(float percent) {
            getTarget().moveBy(amountX * (percent - lastPercent), amountY * (percent - lastPercent));
            lastPercent = percent;
        }

        @Override
        public void restart() {
            super.restart();
            lastPercent = 0;
        }
    }

    static class ScaleToAction extends TemporalAction {
        private float startX, startY, endX, endY;

        @Override
        protected void begin() {
            startX = getTarget().getScaleX();
            startY = getTarget().getScaleY();
        }

        @Override
        protected void update(float percent) {
            getTarget().setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }

    static class RotateByAction extends TemporalAction {
        private float amount, lastPercent;

        @Override
        protected void update(float percent) {
            getTarget().setRotation(getTarget().getRotation() + amount * (percent - lastPercent));
            lastPercent = percent;
        }

        @Override
        public void restart() {
            super.restart();
            lastPercent = 0;
        }
    }

    static class RotateToAction extends TemporalAction {
        private float start, end;

        @Override
        protected void begin() {
            start = getTarget().getRotation();
        }

        @Override
        protected void update(float percent) {
            getTarget().setRotation(start + (end - start) * percent);
        }
    }

    static class AlphaAction extends TemporalAction {
        private float start, end;

        @Override
        protected void begin() {
            start = getTarget().getColor().a;
        }

        @Override
        protected void update(float percent) {
            getTarget().getColor().a = start + (end - start) * percent;
        }
    }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction sequence = new SequenceAction();
        for (Action action : actions) sequence.addAction(action);
        return sequence;
    }

    /**
     * Takes exactly two actions; libGDX's parallel also accepts other counts.
     */
    public static ParallelAction parallel(Action first, Action second) {
        ParallelAction parallel = new ParallelAction();
        parallel.actions.add(first);
        parallel.actions.add(second);
        return parallel;
    }

    /** A count of -1 repeats forever. */
    public static RepeatAction repeat(int count, Action action) {
        RepeatAction repeat = new RepeatAction();
        repeat.repeatCount = count;
        repeat.action = action;
        return repeat;
    }

    public static Action removeActor() {
        return new Action() {
            private boolean removed;

            @Override
            public boolean act(float delta) {
                if (!removed) {
                    removed = true;
                    getTarget().remove();
                }
                return true;
            }

            @Override
            public void restart() {
                removed = false;
            }
        };
    }

    public static Action visible(final boolean visible) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                getTarget().setVisible(visible);
                return true;
            }
        };
    }

    /**
     * No overload wraps an action to run after the delay, so this DelayAction only waits.
     */
    public static DelayAction delay(float duration) {
        DelayAction delay = new DelayAction();
        delay.duration = duration;
        return delay;
    }

    private static <T extends TemporalAction> T timed(T action, float duration, Interpolation interpolation) {
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /** Moves at once. */
    public static MoveToAction moveTo(float x, float y) {
        return moveTo(x, y, 0, null);
    }

    public static MoveToAction moveTo(float x, float y, float duration) {
        return moveTo(x, y, duration, null);
    }

    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        return moveToAligned(x, y, Align.bottomLeft, duration, interpolation);
    }

    public static MoveToAction moveToAligned(float x, float y, int alignment, float duration, Interpolation interpolation) {
        MoveToAction move = timed(new MoveToAction(), duration, interpolation);
        move.setPosition(x, y, alignment);
        return move;
    }

    /** Moves at once. */
    public static Action moveBy(float amountX, float amountY) {
        return moveBy(amountX, amountY, 0, null);
    }

    public static Action moveBy(float amountX, float amountY, float duration) {
        return moveBy(amountX, amountY, duration, null);
    }

    public static Action moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        MoveByAction move = timed(new MoveByAction(), duration, interpolation);
        move.amountX = amountX;
        move.amountY = amountY;
        return move;
    }

    public static Action scaleTo(float x, float y, float duration) {
        return scaleTo(x, y, duration, null);
    }

    public static Action scaleTo(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction scale = timed(new ScaleToAction(), duration, interpolation);
        scale.endX = x;
        scale.endY = y;
        return scale;
    }

    public static Action rotateBy(float amount, float duration) {
        RotateByAction rotate = timed(new RotateByAction(), duration, null);
        rotate.amount = amount;
        return rotate;
    }

    /** Turns at once. */
    public static Action rotateTo(float rotation) {
        RotateToAction rotate = timed(new RotateToAction(), 0, null);
        rotate.end = rotation;
        return rotate;
    }

    public static Action alpha(float alpha, float duration) {
        AlphaAction fade = timed(new AlphaAction(), duration, null);
        fade.end = alpha;
        return fade;
    }

    public static Action fadeOut(float duration) {
        return alpha(0, duration);
    }

    public static Action fadeIn(float duration) {
        return alpha(1, duration);
    }
}
