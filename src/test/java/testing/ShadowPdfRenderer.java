/*
 * Replaces the framework PdfRenderer and its Page under Robolectric. The constructor scans the
 * whole file for page objects and keeps their count. openPage builds a genuine Page object through
 * reflection. The shadowed Page reports a fixed 200 by 200 size and leaves the destination bitmap
 * untouched. Both close methods do nothing, so renderers and pages can be closed in any order or
 * not at all.
 */
package testing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The framework's PDF renderer for tests: Robolectric has no native PDF engine, so this one
 * counts the document's page objects and draws each page blank.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The PdfRenderer this shadow sits behind; it is handed to each Page so that the page belongs
     * to this renderer.
     */
    @RealObject
    private PdfRenderer realRenderer;
    /**
     * Set only by the constructor; it can stay 0 only when construction threw.
     */
    private int pageCount;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            // The bytes are decoded as ISO-8859-1 so that each byte maps to one char and binary
            // streams cannot fail decoding. The pattern matches "/Type /Page" and "/Type/Page" but
            // not the page-tree node "/Pages", so "/Type /Pages ... /Type /Page ... /Type /Page"
            // counts 2.
            Matcher pages = Pattern.compile("/Type\\s*/Page\\b(?!s)").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            while (pages.find()) {
                pageCount++;
            }
        }
        // An empty file, or one with no page object, is rejected with IOException, so callers take
        // their error path instead of getting a renderer with zero pages.
        if (pageCount == 0) {
            throw new IOException("not a PDF");
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Invokes the real Page constructor reflectively, so callers get an actual
        // PdfRenderer.Page that they can use in try-with-resources.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        /**
         * Both arguments are ignored, so no range check happens and any index yields a page.
         */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // Every page has the same fixed size, so a caller that sizes its bitmap from the page
            // gets 200 by 200.
            return 200;
        }

        @Implementation
        protected int getHeight() {
            return 200;
        }

        /**
         * Draws nothing, so the bitmap keeps whatever the caller filled it with, for example white
         * after eraseColor.
         */
        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
