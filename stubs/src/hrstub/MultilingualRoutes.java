package hrstub;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screen labels of each language bundle, as MultilingualDataManager.request asks for them
 * (POST .../getMultilingualData with input.bundleID): EC200 with the bundle's labels as the one
 * responseData item, or EC201 for a bundle the server does not have. A bundle holds only the
 * labels it has been given; a screen falls back to its own text for the rest.
 */
public final class MultilingualRoutes implements HrStubServer.Routes {

    @Override
    public void register(HrStubServer server) {
        server.route("getMultilingualData", request -> {
            Map<String, JsonObject> bundles = server.data("multilingual.bundles", MultilingualRoutes::bundles);
            String bundleId = Json.text(request.input(), "bundleID");
            JsonObject labels = bundles.get(bundleId);
            if (labels == null) {
                return HrStubServer.Reply.json(Json.envelope("EC201", "No bundle " + bundleId));
            }
            JsonObject reply = Json.ok("Success");
            reply.add("responseData", Json.array(labels));
            return HrStubServer.Reply.json(reply);
        });
    }

    private static Map<String, JsonObject> bundles() {
        Map<String, JsonObject> bundles = new LinkedHashMap<>();
        bundles.put("1", labels("Change Language", "Done", "Cancel", "Comment cannot be empty"));
        bundles.put("2", labels("Changer de langue", "Terminé", "Annuler", "Le commentaire est vide"));
        // The start and sign-in screens' labels.
        signIn(bundles.get("1"), "Languages enabled for you", "Would you like to change the language to", "Change to",
                "Search language", "Forgot Password", "VERIFY");
        signIn(bundles.get("2"), "Langues disponibles", "Voulez-vous changer la langue en", "Passer en",
                "Rechercher une langue", "Mot de passe oublié", "VÉRIFIER");
        // The home screen's labels (the dashboard's cards and the task count).
        home(bundles.get("1"), "Birthday today -", "Birthdays today -", "See all birthdays", "Work anniversaries -",
                "See all anniversaries", "New joiners -", "See all new joiners", "My tasks",
                "You have #^taskCount^# task(s) pending for action", "This feature is not available");
        home(bundles.get("2"), "Anniversaire -", "Anniversaires -", "Voir plus d'anniversaires", "Anniversaires d'embauche -",
                "Voir plus d'anniversaires d'embauche", "Nouveaux arrivants -", "Voir plus d'arrivants", "Ma tâche",
                "Vous avez #^taskCount^# tâche(s) en attente", "Cette fonction n'est pas disponible");
        return bundles;
    }

    private static void home(JsonObject labels, String... texts) {
        String[] keys = {"home_txt_birthday", "home_txt_birthdays", "home_txt_moreBirthday", "home_txt_joining_anniversary",
                "home_txt_moreAnniversary", "home_txt_new_joiners", "home_txt_moreJoiners", "home_txt_myTask",
                "home_task_youHaveTask", "home_feature_notAvilable"};
        JsonObject home = new JsonObject();
        for (int i = 0; i < keys.length; i++) home.addProperty(keys[i], texts[i]);
        labels.add("HOMESCREEN", home);
    }

    private static void signIn(JsonObject labels, String enabled, String wouldChange, String changeTo, String search,
                               String forgotHeader, String verify) {
        JsonObject changeLanguage = labels.getAsJsonObject("CHANGELANGSCREEN");
        changeLanguage.addProperty("change_lang_langEnabled", enabled);
        changeLanguage.addProperty("change_lang_wouldChangeLang", wouldChange);
        changeLanguage.addProperty("change_lang_changeTo", changeTo);
        changeLanguage.addProperty("change_lang_preferredLang", search);
        JsonObject forgotScreen = new JsonObject();
        forgotScreen.addProperty("forgot_password_header", forgotHeader);
        forgotScreen.addProperty("forgot_password_btn_verify", verify);
        labels.add("FORGOTPASSWORDSCREEN", forgotScreen);
    }

    private static JsonObject labels(String header, String done, String cancel, String emptyComment) {
        JsonObject changeLanguage = new JsonObject();
        changeLanguage.addProperty("change_lang_header_title", header);
        changeLanguage.addProperty("change_lang_btn_done", done);
        changeLanguage.addProperty("change_lang_btn_cancel", cancel);
        JsonObject common = new JsonObject();
        common.addProperty("common_messages_empty_comment", emptyComment);
        JsonObject labels = new JsonObject();
        labels.add("CHANGELANGSCREEN", changeLanguage);
        labels.add("COMMONMESSAGES", common);
        return labels;
    }
}
