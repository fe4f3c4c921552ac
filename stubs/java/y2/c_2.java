// Stand-in for an obfuscated image-library GIF drawable: its state leads to the decoder holding the GIF bytes.
package y2;

import java.nio.ByteBuffer;

public final class c_2 {
    public final State p;

    public c_2(ByteBuffer data) {
        p = new State(data);
    }

    public static final class State {
        public final Loader a;

        State(ByteBuffer data) {
            a = new Loader(data);
        }
    }

    public static final class Loader {
        public final Decoder a;

        Loader(ByteBuffer data) {
            a = new Decoder(data);
        }
    }

    public static final class Decoder {
        private final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer a() {
            return data;
        }
    }
}
