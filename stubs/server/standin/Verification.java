// Part of the server stand-in for the app's backend: account verification with the identity card.
// Each member has one upload (its id), the card's sides uploaded under it and the card's details;
// with both sides in and whole details the member is approved, as a reviewer would.
package standin;

import static standin.StandInServer.message;
import static standin.StandInServer.obj;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Fail;

final class Verification {
    private static final List<String> SIDES = List.of("front", "back", "selfie");

    private static final class Upload {
        final String id = UUID.randomUUID().toString();
        final Set<String> sides = ConcurrentHashMap.newKeySet();
        volatile JsonObject card;
    }

    private final Map<Integer, Upload> uploads = new ConcurrentHashMap<>();

    private Upload of(Accounts.Account a) { return uploads.computeIfAbsent(a.id, k -> new Upload()); }

    private static String field(JsonObject card, String name) {
        return card == null || !card.has(name) || card.get(name).isJsonNull() ? null : card.get(name).getAsString();
    }

    /** The member's upload id and what is uploaded so far. */
    Map<String, Object> state(Accounts.Account a) {
        Upload u = of(a);
        return obj("memberId", String.valueOf(a.id), "uploadId", u.id, "frontStatus", u.sides.contains("front"),
                "backStatus", u.sides.contains("back"), "selfieStatus", u.sides.contains("selfie"),
                "idVerificationStatus", "APPROVED".equals(a.approvalStatus), "finCode", field(u.card, "finCode"),
                "serialNumber", field(u.card, "serialNumber"), "birthDate", field(u.card, "birthDate"));
    }

    /** One side's image, sent as multipart form data: the image ("file") and the upload id ("uploadId"). */
    Map<String, Object> upload(Accounts.Account a, String side, Map<String, String> form) {
        if (!SIDES.contains(side)) throw new Fail(404, "404", "Tapılmadı.");
        Upload u = of(a);
        if (!u.id.equals(form.get("uploadId"))) throw new Fail("id-card.upload-id", "Yükləmə tapılmadı.");
        String image = form.get("file");
        if (image == null || image.isEmpty()) throw new Fail("id-card.image", "Şəkil boşdur.");
        u.sides.add(side);
        if (!"APPROVED".equals(a.approvalStatus)) a.approvalStatus = "IN_PROGRESS";
        return message("Şəkil yükləndi.");
    }

    /** The card's details; with both sides uploaded and whole details, the member is approved. */
    Map<String, Object> details(Accounts.Account a, String uploadId, JsonObject card) {
        Upload u = of(a);
        if (!u.id.equals(uploadId)) throw new Fail("id-card.upload-id", "Yükləmə tapılmadı.");
        if (!u.sides.containsAll(List.of("front", "back")))
            throw new Fail("id-card.sides", "Şəxsiyyət vəsiqəsinin hər iki üzünü yükləyin.");
        String fin = field(card, "finCode");
        if (fin == null || !fin.matches("[A-Za-z0-9]{7}")) throw new Fail("id-card.fin", "FİN kod 7 simvoldan ibarətdir.");
        for (String name : List.of("serialNumber", "birthDate", "identityCardExpireDate"))
            if (field(card, name) == null || field(card, name).isBlank()) throw new Fail("request.invalid", "Məlumat natamamdır: " + name);
        u.card = card;
        a.approvalStatus = "APPROVED";
        return message("Hesabınız təsdiqləndi.");
    }
}
