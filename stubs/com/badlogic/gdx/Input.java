/* Stand-in for libGDX's Input (the type of Gdx.input): holds the processor that touches and keys reach. */
package com.badlogic.gdx;

public class Input {
    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }
}
