package ads.render;

import java.util.Collections;
import java.util.List;

/** The block transform of signal encryption, stage by stage. */
public class CipherPipeline {
    public final List<Stage> stages = Collections.singletonList(new Copy());

    public interface Stage {
        void apply(byte[] input, byte[] output);
    }

    /** Carries the block into the output. */
    public static class Copy implements Stage {
        @Override
        public void apply(byte[] input, byte[] output) {
            System.arraycopy(input, 0, output, 0, Math.min(input.length, output.length));
        }
    }
}
