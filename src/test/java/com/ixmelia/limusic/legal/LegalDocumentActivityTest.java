/*
 * Checks under Robolectric that the legal document screen reads its document type from an intent
 * extra, puts the document's name in the toolbar title, and renders the text with headings in
 * bold, no "##" or "- " markers left, and list items as bullets. A type the screen does not know
 * falls back to the user agreement.
 */
package com.ixmelia.limusic.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegalDocumentActivityTest {

    /**
     * Runs the activity through setup() (create, start, resume) so the toolbar and text view are
     * filled before the test reads them. The type travels as a plain string extra.
     */
    private static LegalDocumentActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalDocumentActivity.class)
                .putExtra("extra_document_type", type);
        return Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get();
    }

    @Test
    public void rendersHeadingsBoldAndBulletsAndFallsBackToTheAgreement() {
        LegalDocumentActivity privacy = open("PRIVACY_POLICY");
        assertEquals("隐私政策", ((Toolbar) privacy.findViewById(R.id.legal_toolbar)).getTitle().toString());
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.txt_doc_content)).getText();
        String plain = text.toString();
        assertTrue(plain, plain.startsWith("LiMusic 隐私政策\n"));
        assertTrue(plain, plain.contains("\n• "));
        assertTrue(!plain.contains("##") && !plain.contains("\n- "));
        // Only spans that touch the first character are fetched. The first span must be bold and
        // must end where the heading text ends, so the newline after it is not bold.
        StyleSpan[] bold = text.getSpans(0, 1, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("LiMusic 隐私政策".length(), text.getSpanEnd(bold[0]));
        int bullet = plain.indexOf("• ");
        // No style span covers the bullet sign or the characters after it, so bold stays on
        // headings only.
        assertEquals(0, text.getSpans(bullet, bullet + 3, StyleSpan.class).length);

        // "COOKIE_POLICY" is not a known type, so both the title and the text are the user
        // agreement's.
        LegalDocumentActivity unknown = open("COOKIE_POLICY");
        assertEquals("用户协议", ((Toolbar) unknown.findViewById(R.id.legal_toolbar)).getTitle().toString());
        assertTrue(((TextView) unknown.findViewById(R.id.txt_doc_content)).getText().toString()
                .startsWith("LiMusic 用户协议\n"));
    }
}
