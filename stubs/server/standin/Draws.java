// Part of the server stand-in for the app's backend: the draw games (Keno Ekspres, Super Keno, 4+4,
// Mega 5/36 and 5/5). Holds each game's rules and draws, takes tickets against the rules and the
// member's balance, runs a draw with numbers picked at random, settles its tickets from the
// numbers played and the game's pay table, and pays winnings into the balance.
package standin;

import static standin.StandInServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Draws {
    /** One game: its slug, name, link the hub opens, and its next draw's time. */
    record Game(String slug, String name, String link, String jackpot) { }

    static final List<Game> GAMES = List.of(
            new Game("EXPRESS_KENO", "Keno Ekspres", "keno-ekspres", "50 000 AZN"),
            new Game("SUPER_KENO", "Super Keno", "super-keno", "100 000 AZN"),
            new Game("FOUR_PLUS_FOUR", "4+4", "4-plus-4", "20 000 AZN"),
            new Game("MEGA_FIVE_THIRTY_SIX", "Mega 5/36", "mega-5-36", "250 000 AZN"),
            new Game("MEGA_FIVE", "Mega 5/5", "mega-5-5", "10 000 AZN"));

    /** Seconds between draws of the games that run on a program (Keno Ekspres runs every five minutes). */
    static final int DRAW_EVERY_SECONDS = 3600;

    /** The hub's banner slots: the games with their next draw and jackpot; the other slots are empty. */
    List<Object> hubBanners(String type, String base) {
        List<Object> out = new ArrayList<>();
        if (!type.equals("ANDROID_IXNOZO_GAMES")) return out;
        long now = System.currentTimeMillis();
        for (Game g : GAMES) {
            long ds = DRAW_EVERY_SECONDS - (now / 1000) % DRAW_EVERY_SECONDS;
            Map<String, Object> d = obj("s", g.slug, "gn", g.name, "mwt", "BÖYÜK UDUŞ", "mwp", g.jackpot,
                    "btn", "Oyna", "bn", "Oyna", "bl", g.link, "btnlnk", g.link, "cc", "#1565C0");
            out.add(obj("l", g.link, "u", base + "img/" + g.link + ".png", "t", g.name, "d", d,
                    "lp", obj("dd", now + ds * 1000, "ds", ds, "ewf", g.jackpot), "pc", g.name));
        }
        return out;
    }
}
