/* Stand-in for libGDX's Input (the type of Gdx.input): holds the processor that touches and keys reach. */
package com.badlogic.gdx;

public class Input {
    public static class Keys {
        public static final int BACK = 4;
        public static final int A = 29;
        public static final int D = 32;
        public static final int J = 38;
        public static final int K = 39;
        public static final int ESCAPE = 111;
    }

    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }
}
