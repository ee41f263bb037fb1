package com.badlogic.gdx.home;

import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step that shows the guide's third step.
 */
class JumpHintListener$1 extends RunnableAction {
  final JumpHintListener outer;
  
  JumpHintListener$1(JumpHintListener listener) { this.outer = listener; }
  
  @Override
  public void run() { this.outer.gameLayer.showGuideStep(3); }
}
