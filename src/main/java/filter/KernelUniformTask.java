package filter;

/**
 * Queued with runOnDraw: sets a convolution filter's kernel uniform before its next draw.
 */
public class KernelUniformTask implements Runnable {
    public final ThreeByThreeConvolutionFilter filter;
    public final int location;
    public final float[] kernel;

    public KernelUniformTask(ThreeByThreeConvolutionFilter filter, int location, float[] kernel) {
        this.filter = filter;
        this.location = location;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        filter.setUniform(location, kernel);
    }
}
