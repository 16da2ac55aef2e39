/*
 * Lists the audio formats this device can decode, built once in onCreate from the platform codec
 * list. loadDecoderInfo walks every decoder and maps each audio MIME type to a display name with
 * getMimeTypeFriendlyName. It keeps one line per distinct name, labelled hardware or software by
 * isHardwareCodec, then sorts the lines and appends a yes/no summary for five common formats
 * through getFormatSupportStatus. Any exception while querying codecs replaces the text with an
 * error line carrying the exception message.
 */
package com.ixmelia.limusic;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TranscodingInfoActivity extends AppCompatActivity {

    // Audio MIME types
    private static final String[] AUDIO_MIME_TYPES = {
            "audio/mpeg",           // MP3
            "audio/mp4a-latm",
            "audio/mp4",            // AAC in MP4 container
            "audio/aac",
            "audio/opus",
            "audio/ogg",
            "audio/vorbis",         // OGG Vorbis
            "audio/flac",
            "audio/x-flac",
            "audio/raw",            // PCM
            "audio/ac3",            // Dolby Digital
            "audio/eac3",           // Dolby Digital Plus
            "audio/x-wav",          // WAV
            "audio/amr",
            "audio/amr-wb",
            "audio/g711-alaw",
            "audio/g711-mlaw"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transcoding_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        loadDecoderInfo();
    }

    private void loadDecoderInfo() {
        TextView txtDecoders = findViewById(R.id.txt_decoder_list);

        try {
            StringBuilder sb = new StringBuilder();
            // ALL_CODECS also enumerates codecs that are not suited to regular buffer-to-buffer
            // decoding, so the list can be longer than what ordinary playback uses.
            MediaCodecList mcl = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecs = mcl.getCodecInfos();

            // Holds the display names already listed. It both removes duplicates from the output
            // and feeds the summary lookups.
            Set<String> supportedFormats = new HashSet<>();

            // Collect all audio decoders
            List<String> decoders = new ArrayList<>();
            for (MediaCodecInfo info : codecs) {
                // Encoders are skipped, so only decoders count toward supported formats.
                if (!info.isEncoder()) {
                    // Check if this is an audio decoder
                    for (String type : info.getSupportedTypes()) {
                        if (type.startsWith("audio/")) {
                            String friendlyName = getMimeTypeFriendlyName(type);
                            // Duplicates are removed by display name, not by MIME type or codec.
                            // audio/aac and audio/mp4a-latm both become AAC, and the first decoder
                            // met for AAC alone decides whether that line says hardware or
                            // software.
                            if (!supportedFormats.contains(friendlyName)) {
                                supportedFormats.add(friendlyName);
                                String decoderKind = isHardwareCodec(info) ? "硬解" : "软解";
                                decoders.add(String.format("• %s (%s)", friendlyName, decoderKind));
                            }
                        }
                    }
                }
            }

            // Sort and display
            Collections.sort(decoders);

            if (decoders.isEmpty()) {
                sb.append("未检测到音频解码器信息");
            } else {
                sb.append("检测到 ").append(decoders.size()).append(" 种音频格式支持：\n\n");
                for (String decoder : decoders) {
                    sb.append(decoder).append("\n");
                }

                // Add summary
                sb.append("\n");
                sb.append("━━━━━━━━━━━━━━━━━━━━").append("\n");
                sb.append("关键格式支持状态：\n");
                // These names must match getMimeTypeFriendlyName's return values exactly, because
                // the lookup is a case-sensitive set check.
                sb.append(getFormatSupportStatus(supportedFormats, "MP3"));
                sb.append(getFormatSupportStatus(supportedFormats, "AAC"));
                sb.append(getFormatSupportStatus(supportedFormats, "Opus"));
                sb.append(getFormatSupportStatus(supportedFormats, "OGG Vorbis"));
                sb.append(getFormatSupportStatus(supportedFormats, "FLAC"));
            }

            txtDecoders.setText(sb.toString());

        } catch (Exception e) {
            txtDecoders.setText("获取解码器信息失败：" + e.getMessage());
        }
    }

    private boolean isHardwareCodec(MediaCodecInfo info) {
        // From Android 10 the platform reports hardware acceleration directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isHardwareAccelerated();
        } else {
            // Heuristic: software codec names contain known software markers
            String name = info.getName().toLowerCase();
            return !name.contains("omx.google.") &&
                    !name.contains("c2.android.") &&
                    !name.contains("c2.google.") &&
                    !name.contains("sw") &&
                    !name.contains("ffmpeg");
        }
    }

    private String getFormatSupportStatus(Set<String> formats, String formatName) {
        boolean supported = formats.contains(formatName);
        String status = supported ? "✓ 支持" : "✗ 不支持";
        // Returns one indented line ending in a newline, so the five calls stack into a list.
        return String.format("  %s: %s\n", formatName, status);
    }

    private static String getMimeTypeFriendlyName(String mimeType) {
        // A null MIME type gets the unknown label instead of failing in toLowerCase.
        if (mimeType == null) return "未知";
        // Matching ignores case, but the default branch returns the input with its original
        // casing.
        switch (mimeType.toLowerCase()) {
            // Several MIME types share one display name, which is what lets loadDecoderInfo merge
            // them into a single line.
            case "audio/mp4a-latm":
            case "audio/aac":
            case "audio/mp4":
                return "AAC";
            case "audio/mpeg":
                return "MP3";
            case "audio/opus":
                return "Opus";
            case "audio/vorbis":
            case "audio/ogg":
                return "OGG Vorbis";
            case "audio/flac":
            case "audio/x-flac":
                return "FLAC";
            case "audio/raw":
                return "PCM (原始音频)";
            case "audio/ac3":
                return "AC3 (杜比数字)";
            case "audio/eac3":
                return "E-AC3 (杜比数字+)";
            case "audio/x-wav":
                return "WAV";
            case "audio/amr":
                return "AMR";
            case "audio/amr-wb":
                return "AMR-WB";
            case "audio/g711-alaw":
                return "G.711 A-law";
            case "audio/g711-mlaw":
                return "G.711 μ-law";
            default:
                return mimeType;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
