package com.badlogic.gdx.home;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Dismisses the guide, unlocks input, then queues the guide's third step as an action on the
 * layer.
 */
class JumpHintListener extends InputListener {
  final GameLayer gameLayer;
  
  JumpHintListener(GameLayer gameLayer) { this.gameLayer = gameLayer; }
  
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    gameLayer.guideGroup.remove();
    gameLayer.inputLocked = false;
    // Queued on the layer, so step 3 runs when the layer next acts rather than inside this touch
    // handler.
    gameLayer.addAction(SceneUtils.toAction(new NextStep(this)));
    // Returning false lets this touch also reach other listeners.
    return false;
  }
  
  /**
   * Deferred step that shows the guide's third step.
   */
  class NextStep extends RunnableAction {
    final JumpHintListener outer;
    
    NextStep(JumpHintListener listener) { this.outer = listener; }
    
    @Override
    public void run() { this.outer.gameLayer.showGuideStep(3); }
  }
}
