// Part of the server stand-in for the app's backend: app config, common config, banners and
// popups seeded once at start, and plain one-colour placeholder images for their pictures.
package standin;

import static standin.StandInServer.obj;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import standin.StandInServer.Fail;

final class Content {
    private record Banner(String type, int id, int priority, String title, String link) { }

    private record Popup(String id, String type, List<String> pages, boolean members, String title, String text, String link) { }

    private final List<Banner> banners = List.of(
            new Banner("ANDROID_HOMEPAGE", 1, 1, "Futbol həftəsi", "idman-novleri"),
            new Banner("ANDROID_HOMEPAGE", 2, 2, "Canlı mərclər", "idman-novleri"),
            new Banner("ANDROID_HOMEPAGE_OTHER_GAMES", 3, 1, "Keno", "keno"),
            new Banner("MOBILE_HOMEPAGE_LIVE_MATCH", 4, 1, "Canlı matç", "idman-novleri"),
            new Banner("ANDROID_HOMEPAGE_EPOZ_QAZAN", 5, 1, "Ani oyunlar", "epoz-qazan"),
            new Banner("ANDROID_1001_SEVINC_SLIDER", 6, 1, "Lotereya", "1001-sevinc"));
    private final List<Popup> popups = List.of(
            new Popup("1", "announcement", List.of("IDMAN"), false, "Elan", "Həftəsonu matçları əlavə olundu.", null),
            new Popup("2", "popup", List.of("GAMING_HOMEPAGE"), true, "Xoş gəlmisiniz", "Hesabınız hazırdır.", "idman-novleri"));

    /** A release of the app: the config offers it once its build is above the installed 1360. */
    private record Release(int build, String version, boolean forced) { }

    private volatile Release release = new Release(1360, "3.1.7", false);

    /** Publishes a release: from now on the config offers it, as a forced or an optional update, and serves its APK. */
    void publish(int build, String version, boolean forced) { release = new Release(build, version, forced); }

    Map<String, Object> config(String base) {
        Release r = release;
        Map<String, Object> build = obj("build", 1360, "version", "3.1.7", "os", 1, "enable", false);
        Map<String, Object> current = obj("build", r.build, "version", r.version, "os", 1, "enable", r.build > 1360,
                "url", base + "apk/app-" + r.version + ".apk");
        return obj("coupon", obj("maxPrice", 2500, "minPrice", 1, "maxMultiCount", 500, "maxLiveMultiCount", 100,
                        "taxLimit", 7060, "taxRatio", 20, "cancelWarning", false),
                "version", obj("current", current, "forced", r.forced ? current : build, "silent", build),
                "common", obj("eventListMaxCacheTime", 15, "isJaldaRix", true, "zenmeRexTemplate", true,
                        "isBioLoginEnabled", false, "raffleEnabled", true, "birpay", false, "isObsalioEnabled", false),
                "payment", obj("minWithdraw", 10, "maxWithdraw", 2000, "cashByCode", 1500,
                        "transferredToNotSavedCard", 2000, "minDeposit", 1, "threeDSon", false),
                "epozLatestWinsRules", List.of());
    }

    static List<Object> commonConfig() {
        return List.of(obj("key", "is_sb_chat_active", "value", "true", "categoryCode", "SPORTSBOOK"),
                obj("key", "is_sb_chat_md_active", "value", "true", "categoryCode", "SPORTSBOOK"),
                obj("key", "most_played_corners_match_details", "value", "true", "categoryCode", "MOST_PLAYED"),
                obj("key", "most_played_cards_match_details", "value", "false", "categoryCode", "MOST_PLAYED"));
    }

    List<Object> banners(String type, String base) {
        List<Object> out = new ArrayList<>();
        banners.stream().filter(b -> b.type.equals(type)).sorted(Comparator.comparingInt(Banner::priority)).forEach(b ->
                out.add(obj("l", b.link, "p", b.priority, "u", base + "img/banner-" + b.id + ".png", "t", b.title)));
        return out;
    }

    /** Everyone gets the public ones; members also get theirs. A channel list, when given, must name ANDROID. */
    List<Object> popups(String channelList, boolean member) {
        List<Object> out = new ArrayList<>();
        if (channelList == null || List.of(channelList.split(",")).contains("ANDROID"))
            for (Popup p : popups) if (member || !p.members)
                out.add(obj("id", p.id, "pages", p.pages, "type", p.type, "channel", "ANDROID"));
        return out;
    }

    Map<String, Object> popup(String id, boolean member, String base) {
        Popup p = popups.stream().filter(x -> x.id.equals(id) && (member || !x.members)).findFirst()
                .orElseThrow(() -> new Fail("404", "Tapılmadı."));
        return obj("title", p.title, "content", p.text, "imgUrl", base + "img/popup-" + p.id + ".png",
                "status", true, "forwardLink", p.link);
    }

    /** A solid image whose colour follows from its name. */
    /** The published release's APK: a small ZIP archive whose manifest entry names its version and build. */
    byte[] apk(String name) throws IOException {
        Release r = release;
        if (!name.equals("app-" + r.version + ".apk")) throw new Fail(404, "404", "Tapılmadı.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // The entry holds two plain-text lines, whereas AndroidManifest.xml in a real APK is
            // compiled binary XML. The archive also has no dex code and no signature, so Android's
            // package installer would reject it, even though the host serves it as an Android
            // package.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("versionCode=" + r.build + "\nversionName=" + r.version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
