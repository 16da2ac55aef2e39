/*
 * Checks that TranscodingInfoActivity builds its text from the audio codecs MediaCodecList
 * reports. Codecs are registered through Robolectric's ShadowMediaCodecList, so each test sees
 * only the ones it adds. The first test covers hardware and software labels and leaves an encoder
 * out of the decoder count; the second covers the message shown when no codec is registered.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class TranscodingInfoActivityTest {

    /**
     * Builds a codec with one capability entry whose media format is a 44.1 kHz stereo audio
     * format of the given MIME type; the encoder flag is set on both the codec and its
     * capabilities.
     */
    private static MediaCodecInfo codec(String name, String mime, boolean encoder, boolean hardware) {
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setIsHardwareAccelerated(hardware)
                .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setIsEncoder(encoder)
                        .setMediaFormat(MediaFormat.createAudioFormat(mime, 44100, 2)).build())
                .build();
    }

    /**
     * A new activity is set up on each call, so the text reflects the codecs registered before the
     * call.
     */
    private static String shownText() {
        TranscodingInfoActivity activity =
                Robolectric.buildActivity(TranscodingInfoActivity.class).setup().get();
        return ((TextView) activity.findViewById(R.id.txt_decoder_list)).getText().toString();
    }

    @Test
    public void listsTheDecodersMediaCodecListReports() {
        ShadowMediaCodecList.addCodec(codec("c2.android.mp3.decoder", "audio/mpeg", false, false));
        ShadowMediaCodecList.addCodec(codec("c2.vendor.aac.decoder", "audio/mp4a-latm", false, true));
        ShadowMediaCodecList.addCodec(codec("c2.android.flac.encoder", "audio/flac", true, false));
        String text = shownText();
        // Three codecs were added, but only the two decoders count toward the total.
        assertTrue(text, text.startsWith("检测到 2 种音频格式支持"));
        // The hardware-accelerated AAC decoder is labelled as hardware decoding, and the MP3 one
        // as software decoding.
        assertTrue(text, text.contains("• AAC (硬解)"));
        assertTrue(text, text.contains("• MP3 (软解)"));
        assertTrue(text, text.contains("MP3: ✓ 支持"));
        // An encoder does not count as decoding support.
        assertTrue(text, text.contains("FLAC: ✗ 不支持"));
        assertFalse(text, text.contains("• FLAC"));
    }

    @Test
    public void saysSoWhenThereIsNoDecoder() {
        // The whole text is exactly this message when nothing has been registered.
        assertEquals("未检测到音频解码器信息", shownText());
    }
}
