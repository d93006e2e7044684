/*
 * Turns a FilterType value into a new, configured ImageFilter, mainly for callers of createFilter.
 * createFilter is one switch over the enum. Simple types are built directly, some with fixed
 * parameters. Every BLEND_* type goes through instantiateFilter, which creates the class by
 * reflection and attaches a second bitmap. The photo presets are given the Context. Nothing is
 * cached, so each call builds a new filter and decodes any bitmap again. FilterListBuilder is
 * separate from the factory and pairs display names with types in two parallel lists.
 */
package app.editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import presets.AmaroFilter;
import presets.BrannanFilter;
import presets.EarlybirdFilter;
import presets.Filter1977;
import presets.HefeFilter;
import presets.HudsonFilter;
import presets.InkwellFilter;
import presets.LomoFilter;
import presets.LordKelvinFilter;
import presets.NashvilleFilter;
import presets.RiseFilter;
import presets.SierraFilter;
import presets.SutroFilter;
import presets.ToasterFilter;
import presets.ValenciaFilter;
import presets.WaldenFilter;
import presets.XproIIFilter;

import com.melribex.writemarathitextonphoto.R;

import java.util.LinkedList;

import filter.AddBlendFilter;
import filter.AlphaBlendFilter;
import filter.BrightnessFilter;
import filter.ChromaKeyBlendFilter;
import filter.ColorBlendFilter;
import filter.ColorBurnBlendFilter;
import filter.ColorDodgeBlendFilter;
import filter.ContrastFilter;
import filter.DarkenBlendFilter;
import filter.DifferenceBlendFilter;
import filter.DissolveBlendFilter;
import filter.DivideBlendFilter;
import filter.EmbossFilter;
import filter.ExclusionBlendFilter;
import filter.ExposureFilter;
import filter.FilterGroup;
import filter.GammaFilter;
import filter.GrayscaleFilter;
import filter.GroupEffectFilter;
import filter.HardLightBlendFilter;
import filter.HighlightShadowFilter;
import filter.HueBlendFilter;
import filter.HueFilter;
import filter.ImageFilter;
import filter.InvertFilter;
import filter.KernelUniformTask;
import filter.LightenBlendFilter;
import filter.LinearBurnBlendFilter;
import filter.LookupFilter;
import filter.LuminosityBlendFilter;
import filter.MonochromeFilter;
import filter.MultiplyBlendFilter;
import filter.NormalBlendFilter;
import filter.OpacityFilter;
import filter.OverlayBlendFilter;
import filter.PixelationFilter;
import filter.PosterizeFilter;
import filter.RgbFilter;
import filter.SaturationBlendFilter;
import filter.SaturationFilter;
import filter.ScreenBlendFilter;
import filter.SharpenFilter;
import filter.SoftLightBlendFilter;
import filter.SourceOverBlendFilter;
import filter.SubtractBlendFilter;
import filter.ThreeByThreeConvolutionFilter;
import filter.ToneCurveFilter;
import filter.TwoInputFilter;
import filter.VignetteFilter;
import filter.WhiteBalanceFilter;

public final class FilterLibrary {
    // Creates a two-input filter reflectively and sets its second input image.
    public static TwoInputFilter instantiateFilter(Context context, Class clazz) {
        try {
            // newInstance needs an accessible no-arg constructor. Any failure lands in the catch,
            // including a class that is not a TwoInputFilter (ClassCastException), and the method
            // then returns null. So every BLEND_* case of createFilter can hand its caller null.
            TwoInputFilter filter = (TwoInputFilter) clazz
                    .newInstance();
            // A fresh bitmap is decoded from R.drawable.done on each call, and every blend type
            // receives this same drawable as its second input.
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.done));
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The context is used only by the blend, lookup and preset cases; every other case ignores it.
     * A null type throws NullPointerException at the switch, before any case runs.
     */
    public static ImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case DEFAULT:
                return new ImageFilter();
            case CONTRAST:
                // This case uses a strength of 4.0f, while FILTER_GROUP uses the no-arg
                // ContrastFilter, so the two contrast results can differ.
                return new ContrastFilter(4.0f);
            case GRAYSCALE:
                return new GrayscaleFilter();
            case SHARPEN:
                SharpenFilter sharpenFilter = new SharpenFilter();
                // The sharpness field and the value passed to setFloat at sharpnessLocation are
                // both set to 4.0f; changing one without the other leaves them out of step.
                sharpenFilter.sharpness = 4.0f;
                sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, 4.0f);
                return sharpenFilter;
            case THREE_X_THREE_CONVOLUTION:
                ThreeByThreeConvolutionFilter convolutionFilter = new ThreeByThreeConvolutionFilter();
                // There are nine weights. Read as three rows, the left column is negative, the
                // middle is zero and the right is positive. They sum to zero (-1+0+1-2+0+2-1+0+1),
                // so a patch of equal pixels sums to 0.
                float[] kernel = {-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                convolutionFilter.convolutionKernel = kernel;
                // The field and the queued KernelUniformTask hold the same array reference, so
                // writing into kernel later changes what both see.
                convolutionFilter.runOnDraw(new KernelUniformTask(convolutionFilter, convolutionFilter.kernelLocation, kernel));
                return convolutionFilter;
            case FILTER_GROUP:
                // The LinkedList keeps insertion order, so FilterGroup receives contrast first,
                // then the group effect, then grayscale last.
                LinkedList linkedList = new LinkedList<>();
                linkedList.add(new ContrastFilter());
                linkedList.add(new GroupEffectFilter());
                linkedList.add(new GrayscaleFilter());
                return new FilterGroup(linkedList);
            case EMBOSS:
                return new EmbossFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            case GAMMA:
                return new GammaFilter();
            case BRIGHTNESS:
                return new BrightnessFilter();
            case INVERT:
                return new InvertFilter();
            case HUE:
                return new HueFilter();
            case PIXELATION:
                return new PixelationFilter();
            case SATURATION:
                return new SaturationFilter();
            case EXPOSURE:
                return new ExposureFilter();
            case HIGHLIGHT_SHADOW:
                return new HighlightShadowFilter();
            case MONOCHROME:
                // The four floats are handed to MonochromeFilter as given; nothing here checks
                // their range.
                return new MonochromeFilter(new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case OPACITY:
                return new OpacityFilter();
            case RGB:
                return new RgbFilter();
            case WHITE_BALANCE:
                return new WhiteBalanceFilter();
            case VIGNETTE:
                // The point is (0.5, 0.5) and the three-element array is all zeros; both are
                // passed to VignetteFilter unchanged.
                PointF pointF = new PointF();
                pointF.x = 0.5f;
                pointF.y = 0.5f;
                return new VignetteFilter(pointF, new float[]{0.0f, 0.0f, 0.0f});
            case TONE_CURVE:
                return new ToneCurveFilter();
            case BLEND_COLOR_BURN:
                // From here to BLEND_NORMAL each case returns whatever instantiateFilter returns,
                // which is null if reflection fails.
                return instantiateFilter(context, ColorBurnBlendFilter.class);
            case BLEND_COLOR_DODGE:
                return instantiateFilter(context, ColorDodgeBlendFilter.class);
            case BLEND_DARKEN:
                return instantiateFilter(context, DarkenBlendFilter.class);
            case BLEND_DIFFERENCE:
                return instantiateFilter(context, DifferenceBlendFilter.class);
            case BLEND_DISSOLVE:
                return instantiateFilter(context, DissolveBlendFilter.class);
            case BLEND_EXCLUSION:
                return instantiateFilter(context, ExclusionBlendFilter.class);
            case BLEND_SOURCE_OVER:
                return instantiateFilter(context, SourceOverBlendFilter.class);
            case BLEND_HARD_LIGHT:
                return instantiateFilter(context, HardLightBlendFilter.class);
            case BLEND_LIGHTEN:
                return instantiateFilter(context, LightenBlendFilter.class);
            case BLEND_ADD:
                return instantiateFilter(context, AddBlendFilter.class);
            case BLEND_DIVIDE:
                return instantiateFilter(context, DivideBlendFilter.class);
            case BLEND_MULTIPLY:
                return instantiateFilter(context, MultiplyBlendFilter.class);
            case BLEND_OVERLAY:
                return instantiateFilter(context, OverlayBlendFilter.class);
            case BLEND_SCREEN:
                return instantiateFilter(context, ScreenBlendFilter.class);
            case BLEND_ALPHA:
                return instantiateFilter(context, AlphaBlendFilter.class);
            case BLEND_COLOR:
                return instantiateFilter(context, ColorBlendFilter.class);
            case BLEND_HUE:
                return instantiateFilter(context, HueBlendFilter.class);
            case BLEND_SATURATION:
                return instantiateFilter(context, SaturationBlendFilter.class);
            case BLEND_LUMINOSITY:
                return instantiateFilter(context, LuminosityBlendFilter.class);
            case BLEND_LINEAR_BURN:
                return instantiateFilter(context, LinearBurnBlendFilter.class);
            case BLEND_SOFT_LIGHT:
                return instantiateFilter(context, SoftLightBlendFilter.class);
            case BLEND_SUBTRACT:
                return instantiateFilter(context, SubtractBlendFilter.class);
            case BLEND_CHROMA_KEY:
                return instantiateFilter(context, ChromaKeyBlendFilter.class);
            case BLEND_NORMAL:
                return instantiateFilter(context, NormalBlendFilter.class);
            case LOOKUP_AMATORKA:
                // This filter is built with new rather than through instantiateFilter, so it never
                // yields null. Its second bitmap comes from lookup_amatorka, not the shared
                // drawable.
                TwoInputFilter lookupFilter = new LookupFilter();
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookupFilter;
            case I_1977:
                // Each preset gets the Context and builds itself; this switch sets no parameters
                // on them.
                return new Filter1977(context);
            case I_AMARO:
                return new AmaroFilter(context);
            case I_BRANNAN:
                return new BrannanFilter(context);
            case I_EARLYBIRD:
                return new EarlybirdFilter(context);
            case I_HEFE:
                return new HefeFilter(context);
            case I_HUDSON:
                return new HudsonFilter(context);
            case I_INKWELL:
                return new InkwellFilter(context);
            case I_LOMO:
                return new LomoFilter(context);
            case I_LORDKELVIN:
                return new LordKelvinFilter(context);
            case I_NASHVILLE:
                return new NashvilleFilter(context);
            case I_RISE:
                return new RiseFilter(context);
            case I_SIERRA:
                return new SierraFilter(context);
            case I_SUTRO:
                return new SutroFilter(context);
            case I_TOASTER:
                return new ToasterFilter(context);
            case I_VALENCIA:
                return new ValenciaFilter(context);
            case I_WALDEN:
                return new WaldenFilter(context);
            case I_XPROII:
                return new XproIIFilter(context);
            default:
                // Every FilterType constant has a case above, so this is reached only if a
                // constant is added without a matching case.
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Each constant must keep a case in createFilter; a new constant without one makes
     * createFilter throw IllegalStateException.
     */
    public enum FilterType {
        DEFAULT, CONTRAST, GRAYSCALE, SHARPEN, THREE_X_THREE_CONVOLUTION, FILTER_GROUP, EMBOSS,
        POSTERIZE, GAMMA, BRIGHTNESS, INVERT, HUE, PIXELATION, SATURATION, EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY,
        RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE, BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN,
        BLEND_DIFFERENCE, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT,
        BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA,
        BLEND_COLOR, BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA, I_1977, I_AMARO, I_BRANNAN,
        I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO,
        I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII
    }

    /**
     * Collects display names and their FilterType in two parallel lists, where index i of names
     * belongs to index i of types. Duplicate names or types are kept.
     */
    public static final class FilterListBuilder {
        public final LinkedList names = new LinkedList<>();
        public final LinkedList types = new LinkedList<>();

        /**
         * Appends to both lists in one call so their sizes and indices stay aligned. Adding to
         * either public list directly would break that pairing.
         */
        public final void add(String name, FilterType type) {
            names.add(name);
            types.add(type);
        }
    }
}
