/*
 * Shows one of two bundled legal texts on a screen with a toolbar. start puts the enum name into
 * the intent, and onCreate reads it back through parseType, which falls back to the user
 * agreement. renderDocument reads the matching raw resource line by line. formatMarkdown then
 * turns a small subset of markdown into styled text: headings become bold spans, dashes become
 * bullets and inline markers are stripped. If reading fails, a fixed error string is shown
 * instead.
 */
package com.ixmelia.limusic.legal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 展示《用户协议》或《隐私政策》内容的轻量 Activity。
 */
public class LegalDocumentActivity extends AppCompatActivity {

    private static final String EXTRA_DOCUMENT_TYPE = "extra_document_type";

    public enum DocumentType {
        USER_AGREEMENT,
        PRIVACY_POLICY
    }

    public static void start(Context context, DocumentType type) {
        Intent intent = new Intent(context, LegalDocumentActivity.class);
        // The enum name is sent as a string and turned back into the enum by valueOf in parseType,
        // so both sides must use the same constant names.
        intent.putExtra(EXTRA_DOCUMENT_TYPE, type.name());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 使用主题 Theme.LiMusic
        setTheme(R.style.Theme_LiMusic);
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would not use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_document);

        Toolbar toolbar = findViewById(R.id.legal_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        DocumentType type = parseType(getIntent().getStringExtra(EXTRA_DOCUMENT_TYPE));
        // Any type other than USER_AGREEMENT gets the privacy policy title.
        toolbar.setTitle(type == DocumentType.USER_AGREEMENT
                ? R.string.legal_doc_user_title
                : R.string.legal_doc_privacy_title);

        renderDocument(type);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above reports android.R.id.home and is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A missing extra returns USER_AGREEMENT. An unknown name such as "FOO" makes valueOf throw
     * IllegalArgumentException, which also falls back to USER_AGREEMENT.
     */
    private DocumentType parseType(String raw) {
        if (raw == null) {
            return DocumentType.USER_AGREEMENT;
        }
        try {
            return DocumentType.valueOf(raw);
        } catch (IllegalArgumentException ignored) {
            return DocumentType.USER_AGREEMENT;
        }
    }

    private void renderDocument(DocumentType type) {
        TextView contentView = findViewById(R.id.txt_doc_content);
        int rawResId = type == DocumentType.USER_AGREEMENT
                ? R.raw.user_agreement
                : R.raw.privacy_policy;
        // Only IOException is caught; in that case the view shows the load-failed string instead
        // of partial text.
        try {
            CharSequence markdown = readRawResource(rawResId);
            contentView.setText(formatMarkdown(markdown.toString()));
        } catch (IOException e) {
            contentView.setText(R.string.legal_doc_load_failed);
        }
    }

    private CharSequence readRawResource(int resId) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = getResources().openRawResource(resId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, including \r\n, so each line gets '\n'
                // appended again and the result always ends with a newline.
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    private CharSequence formatMarkdown(String markdown) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // split drops trailing empty strings, so the final newline adds no extra blank line. Each
        // blank line in the middle still adds one "\n".
        String[] lines = markdown.split("\\n");
        for (String rawLine : lines) {
            // Trimming lets indented lines match the prefixes below.
            String line = rawLine.trim();
            if (line.isEmpty()) {
                builder.append("\n");
                continue;
            }
            // "### Scope" does not match "## " because its third character is '#', not a space, so
            // the order of these two checks is safe. "## Intro" becomes "Intro" in bold at 1.2x
            // size, and "### Scope" becomes bold at normal size. A "# " line is not handled and
            // falls through as plain text with the '#' kept.
            if (line.startsWith("## ")) {
                appendHeading(builder, line.substring(3), 1.2f);
            } else if (line.startsWith("### ")) {
                appendHeading(builder, line.substring(4), 1.0f);
            } else if (line.startsWith("- ")) {
                builder.append("• ").append(stripInlineFormats(line.substring(2))).append("\n");
            } else if (line.matches("^\\d+\\.\\s.*")) {
                builder.append(stripInlineFormats(line)).append("\n");
            } else {
                builder.append(stripInlineFormats(line)).append("\n");
            }
        }
        return builder;
    }

    private void appendHeading(SpannableStringBuilder builder, String text, float sizeMultiplier) {
        // Taking the lengths before and after the append makes the spans cover only the heading
        // text, not the newline added afterwards.
        int start = builder.length();
        builder.append(stripInlineFormats(text));
        int end = builder.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A multiplier of 1.0 would have no effect, so no size span is added.
        if (sizeMultiplier != 1.0f) {
            builder.setSpan(new RelativeSizeSpan(sizeMultiplier), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append("\n");
    }

    /**
     * Every occurrence of each marker is removed, not only matched pairs; "**Note**: a__b" becomes
     * "Note: ab". Single '*' and '_' characters are kept.
     */
    private String stripInlineFormats(String text) {
        return text.replace("**", "")
                .replace("__", "")
                .replace("`", "")
                .trim();
    }
}
