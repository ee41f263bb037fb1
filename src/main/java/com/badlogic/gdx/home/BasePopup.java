package com.badlogic.gdx.home;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BasePopup extends Group implements Disposable {
  protected ManagedGroup owner;
  protected AnimationListener<BasePopup> showListener;
  protected AnimationListener<BasePopup> hideListener;
  protected boolean animated = true;

  public BasePopup() {
    super();
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    setTransform(false);

    // 填充整个屏幕
    SceneUtils.fillStage(this);

    // 默认隐藏
    setVisible(false);
  }

  public void setOwner(ManagedGroup owner) {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    this.owner = owner;
  }

  protected Image addBackdrop() {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    Image actor = SceneUtils.newFullScreenImage();
    // 半透明背景
    actor.setColor(com.badlogic.gdx.graphics.Color.BLACK);
    // The background keeps its color and only its alpha is set to 0.7.
    actor.getColor().a = 0.7F;
    addActor(actor);
    return actor;
  }

  /**
   * <p>功能：</p>
   * <ul>
   *   <li>弹窗隐藏之后的回调</li>
   * </ul>
   */
  public void setHideListener(AnimationListener<BasePopup> hideListener) {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    this.hideListener = hideListener;
  }

  /**
   * <p>功能：</p>
   * <ul>
   *   <li>系统返回键时关闭弹窗</li>
   * </ul>
   */
  public boolean onBack() {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    // 关闭弹窗
    hide();
    // Always false, even though hide() has already been called; callers get no signal that the
    // press was consumed here.
    return false;
  }

  /**
   * <p>功能：</p>
   * <ul>
   *   <li>弹窗是否处于显示状态</li>
   * </ul>
   */
  public boolean isShowing() {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    return isVisible();
  }

  /**
   * <p>功能：</p>
   * <ul>
   *   <li>显示弹窗</li>
   * </ul>
   */
  public void show() {
    setShowing(true);
  }

  public void hide() {
    setShowing(false);
  }

  /**
   * Shows or hides the popup; subclasses that add to show() or hide() call this.
   */
  protected void setShowing(boolean showing) {
    if (showing) {
      showPopup();
    } else {
      hidePopup();
    }
  }

  private void showPopup() {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    if (isVisible()) {
      // 已经是显示状态的不需要操作了
      return;
    }

    // 显示弹窗
    setVisible(true);
    // Setting the visible flag before the optional animation and the callbacks means a re-entrant
    // show() from onShow or the listener sees isVisible() true and returns early.
    if (animated) {
      toFront();
    }

    // 回调显示事件
    onShow();
    // showListener has no setter in this class, so it stays null unless a subclass assigns it.
    if (showListener != null) {
      showListener.onEvent(this);
    }
  }

  private void hidePopup() {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
    // The guard makes hide() idempotent: onHide and hideListener fire once per visible-to-hidden
    // transition, never on repeated calls.
    if (!isVisible()) {
      // 已经是隐藏状态的不需要操作了
      return;
    }

    // 隐藏弹窗内容
    setVisible(false);

    // 回调隐藏事件
    onHide();
    if (hideListener != null) {
      hideListener.onEvent(this);
    }
  }

  @Override
  public void d() {
    CallGuard.guard(CallGuard.enabled() ? 1 : 0);
  }

  protected abstract void onShow();
  protected abstract void onHide();
}
