// Writes the placeholder images that stubserver.StubServer (the replacement of the app's server for this
// host) serves from stubs/stubserver/files: one solid shape on a plain ground each, the colour telling pages
// apart. Run from the repository root: jshell -R-Djava.awt.headless=true stubs/stubserver/make-images.jsh
import java.awt.*;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.io.File;

Color[] colours = { new Color(0xC0392B), new Color(0x2471A3), new Color(0x1E8449), new Color(0xB7950B),
                    new Color(0x7D3C98), new Color(0x117864), new Color(0xA04000), new Color(0x273746) };

void write(String path, int w, int h, int n, boolean round) throws Exception {
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(new Color(0xF4ECD8));
    g.fillRect(0, 0, w, h);
    g.setColor(colours[n % colours.length]);
    int s = Math.min(w, h) * 3 / 5;
    if (round) g.fillOval((w - s) / 2, (h - s) / 2, s, s); else g.fillRect((w - s) / 2, (h - s) / 2, s, s);
    g.dispose();
    File f = new File("stubs/stubserver/files/" + path);
    f.getParentFile().mkdirs();
    ImageIO.write(img, path.endsWith(".jpg") ? "jpg" : "png", f);
}

// PDF article pages: <pdfFolder>_NN.jpg (PdfActivity)
for (int i = 0; i < 3; i++) write(String.format("web/pdf/bochong/bochong_%02d.jpg", i), 600, 800, i, true);
// Work pages and single characters: urlPrefix https://appdata.example/web, paths images/<folder>/<file>
String[] works = { "lantingxu", "duobaota" };
for (int k = 0; k < works.length; k++) {
    for (int i = 0; i < 3; i++) write(String.format("web/images/%s/%s_%02d.png", works[k], works[k], i), 600, 800, 3 * k + i, false);
}
// Single characters under the paths data/resource/galterel.sql gives them: images/<folder>/singles/<id>.png,
// the ids numbered from 10001 through the works in this order
String[] singleWorks = { "lantingxu", "duobaota", "yanqinli", "jiuchenggong", "xuanmita", "shusutie", "danbabei", "zixutie" };
int[] singleCounts = { 14, 6, 5, 7, 7, 3, 6, 4 };
// every work's pages under the names data/resource/galterel.sql gives them (NN.png, from 01)
for (int k = 0; k < singleWorks.length; k++)
    for (int i = 1; i <= 2; i++) write(String.format("web/images/%s/%02d.png", singleWorks[k], i), 600, 800, 3 * k + i, false);
for (int k = 0, id = 10001; k < singleWorks.length; k++)
    for (int i = 0; i < singleCounts[k]; i++, id++) write(String.format("web/images/%s/singles/%d.png", singleWorks[k], id), 200, 200, id, true);
// App icons (ShufaSite and apps.json): https://static.example/media/<icon>
String[] icons = { "galterel_icon.png", "oyx_icon.png", "mifu_logo.png", "wxz_icon.png", "yzq_icon.png", "zmf_icon.png" };
for (int i = 0; i < icons.length; i++) write("media/" + icons[i], 96, 96, i, true);
write("config/icons/jiyun_icon.jpg", 96, 96, 6, false);
// Variant dictionary images (VariantItemContent) under the codes data/dict/variants.sql gives:
// https://cdn.example/dictionary/variants/tw/<code>.jpg and kr/<code>.png
String[] tw = { "A02208", "A02208-001", "A02208-002", "A00013", "A00013-002", "A01895", "A01895-002", "A03278" };
for (int i = 0; i < tw.length; i++) write("dictionary/variants/tw/" + tw[i] + ".jpg", 100, 100, i, false);
String[] kr = { "6C38-1", "4E4B-1", "4E4B-2", "66F8-1", "7FA4-1", "7FA4-2" };
for (int i = 0; i < kr.length; i++) write("dictionary/variants/kr/" + kr[i] + ".png", 100, 100, i, true);
/exit
