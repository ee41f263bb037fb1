/*
 * A horizontally swipeable carousel of item groups, with a row of dot toggles that mirrors the
 * current choice. The content group slides left and right under a drag, and the per-frame
 * updateScale reads its x back into selectedIndex while scaling and fading the items around it. On
 * release, and on a tap on an item or a dot, moveToIndex animates content so the chosen item sits
 * at originX and selects the matching dot. The two input listeners share the dragging flag so that
 * a drag is not also taken as a click.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.u.ExclusiveToggle;

public class ChoicePicker extends Group {
    // 基本数据
    com.badlogic.gdx.utils.Array<Group> items = new com.badlogic.gdx.utils.Array<>();

    private float itemSpacing;
    private com.badlogic.gdx.utils.Array<ExclusiveToggle> dots = new com.badlogic.gdx.utils.Array<>();
    private Group dotRow = new Group();
    Group content = new Group();

    /**
     * Resting x of content when item 0 is centered; every target x and scroll offset is measured
     * from here.
     */
    private float originX;

    public ChoicePicker() {
        setTransform(false);

        SceneUtils.fillStage(this);
        addActor(content);
        addActor(dotRow);

        // Align 1 centers content on this group, so item 0, placed at local x 0, lands in the
        // middle.
        content.setPosition(getWidth() / 2, getHeight() / 2,1);
        originX = content.getX();

        dotRow.setPosition(getWidth() / 2, 80);
        addListener(dragListener);
    }

    /**
     * Written by updateScale during a drag and by moveToIndex; read by both listeners.
     */
    int selectedIndex;
    float lastX;

    /**
     * Set by dragListener on movement past 5 px; clickListener ignores releases while it is true.
     */
    boolean dragging;

    private InputListener dragListener = new InputListener() {
        float startX, startY;
        float startScroll;
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer scrolls, so a second finger cannot move content.
            if( pointer != 0 ){
                return false;
            }

            startX = x;
            startY = y;
            startScroll = content.getX();
            dragging = false;
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if( pointer != 0 ){
                return;
            }

            // Set while dragging, as the item click listener hears the release before this one.
            if( Math.abs(x - startX) >= 5 || Math.abs(y - startY) >= 5 ){
                dragging = true;
            }
            // Content follows the finger: its x at touchDown plus the finger's travel since then.
            x = x - startX + startScroll;
            content.setPosition(x,content.getY());
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if( pointer != 0 ){
                return;
            }

            // A release within 5 px of the press counts as a tap and leaves the item click free to
            // act; a longer move cancels the event so the tap does not reach the items.
            if( Math.abs(x - startX) < 5 && Math.abs(y - startY) < 5){
                dragging = false;
            }
            else{
                dragging = true;
                event.cancel();
            }
            // Snaps to whatever index updateScale last derived from the drag position, with an
            // animation.
            selectIndex(selectedIndex);
        }
    };

    public void updateScale() {
        // Skips all work while content has not moved since the last call.
        if( lastX == content.getX() ){
            return;
        }

        lastX = content.getX();

        // Scroll distance past item 0, clamped to the first and last item. For example, with
        // spacing 300 and content at originX - 420, offset is 420, so 420 / 300 = 1.4 rounds to
        // index 1.
        float offset = -(content.getX() - originX);
        if( offset < 0 ){ offset = 0;}
        if( offset > (items.size - 1) * itemSpacing) { offset = (items.size - 1) * itemSpacing;}

        selectedIndex = Math.round(offset / itemSpacing);
        if( selectedIndex < 0) selectedIndex = 0;
        if( selectedIndex >= items.size) selectedIndex = items.size - 1;

        // items shrink with their distance from the current scroll position
        for(int i = 0; i < items.size; i++){
            Group item = items.get(i);
            item.setOrigin(1);

            // Only the selected item and its neighbours scale with distance. Continuing the
            // example: item 1 has delta 120 / 300 = 0.4 and scale 0.88, item 2 has 0.6 and 0.82,
            // and item 0's 1.4 is clamped to 1, giving 0.7.
            if( Math.abs(i - selectedIndex) <= 1){
                float delta = Math.abs(offsetOf(i) - offset) / itemSpacing;
                if( delta < 0){delta = 0;}
                if( delta > 1){delta = 1;}

                float scale = 1 - delta * 0.3f;
                item.getColor().a = scale;
                item.setScale(scale);

                if( scale < 0.15f ){
                    item.setZIndex(item.getParent().getChildren().size);
                }
            }
            else{
                // Items further away keep the same 0.7 scale and alpha as a neighbour a full slot
                // away, so there is no jump at the edge.
                item.getColor().a = 0.7f;
                item.setScale(0.7f);
            }
        }
    }

    /**
     * Attached to each item by addItem; the item's index is found from the actor the listener sits
     * on.
     */
    private InputListener clickListener = new InputListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if( dragging ){
                return;
            }

            int i = items.indexOf((Group)event.getListenerActor(), true);
            if( selectedIndex != i){
                selectIndex(i);
            }
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Claiming the press is what makes this listener receive the touchUp.
            return true;
        }
    };

    /**
     * Set this before adding items: rebuild places each item at index times spacing when it runs,
     * and updateScale divides by it.
     */
    public void setItemSpacing(float interval) {
        this.itemSpacing = interval;
    }

    public Group getDotRow() {
        return dotRow;
    }

    /**
     * Each add rebuilds the whole content and dot row.
     */
    public void addItem(Group item) {
        items.add(item);
        item.addListener(clickListener);

        rebuild();
    }

    /**
     * The index is clamped into range first. Content is then moved so the chosen item sits at
     * originX; for example, with index 2 and spacing 300 it moves to originX - 600.
     */
    private void moveToIndex(int index, boolean animate) {
        selectedIndex = index;
        if( selectedIndex < 0) selectedIndex = 0;
        if( selectedIndex >= items.size) selectedIndex = items.size - 1;

        // Drops any slide still running so two moves do not run on content at once.
        content.clearActions();
        float newX = -selectedIndex * itemSpacing + originX;
        float oldY = content.getY();
        if( animate ) {
            content.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(newX, oldY, 0.2f, com.badlogic.gdx.math.Interpolation.sineOut)));
        }
        else{
            content.setPosition(newX, oldY);
        }

        // Only a dot that is not already selected gets select(), so the dot row follows the index.
        ExclusiveToggle dot = dots.get(selectedIndex);
        if( !dot.isSelected() ) {
            dot.select();
        }
    }

    public void selectIndex(int index) {
        moveToIndex(index, true);
    }

    /**
     * Re-adds every item and creates a new dot per item; the old dots are discarded, and each new
     * dot's action selects its own index.
     */
    public void rebuild() {
        content.clearChildren();
        dotRow.clearChildren();
        dots.clear();

        if( selectedIndex < 0) selectedIndex = 0;
        if( selectedIndex >= items.size) selectedIndex = items.size - 1;

        for(int i = 0; i < items.size; i++){
            Group item = items.get(i);
            content.addActor(item);
            // Align 1 puts the item's center at its slot, so slot i's center is i times spacing
            // from content's origin.
            item.setPosition(offsetOf(i),0, 1);

            System.out.println("G: " + item.getX() + "-" + item.getY());

            final int itemIndex = i;

            ExclusiveToggle dot = new ExclusiveToggle(SceneUtils.loadImage("dialog/DT-xuanzeqiu-di.png"),
                    SceneUtils.loadImage("dialog/DT-xuanzeqiu.png"),
                    new RunnableAction() {
                        @Override
                        public void run() {
                            selectIndex(itemIndex);
                        }
                    });
            dotRow.addActor(dot);
            // The formula below spreads the dots symmetrically around the row's x with a gap of
            // 10. With 3 dots, 3 / 2 is 1 and 4 % 2 is 0, giving slots -1, 0, 1; with 4 dots it
            // gives -1.5, -0.5, 0.5, 1.5.
            dots.add(dot);

            // dots are laid out centered on the row
            dot.setPosition((i - items.size / 2 + ((items.size + 1) % 2)* 0.5f) * ( dot.getWidth()+ 10 ), dotRow.getHeight()/ 2, 1);
        }
    }

    public float offsetOf(int index) {
        return index * itemSpacing;
    }

    /**
     * Runs the superclass's a, then rescales items from the current content position.
     */
    @Override
    public void a(float delta) {
        super.a(delta);
        updateScale();
    }
}
