/*
 * Builds the page script that launches a game inside a full-screen iframe. The script removes
 * margins and scrolling from the page, adds a container div and watches it for iframes to stretch.
 * It then loads an external starter script whose onload hands the config to startGame. Everything
 * runs inside an immediately invoked function, so its variables stay out of the page's global
 * scope.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.models.GameLaunchConfig

/**
 * Kotlin string templates splice in the config values. token, lang, platform and authUrl land
 * inside double quotes, while merchantId, gameId and productId are inserted bare, so they must
 * render as valid JavaScript literals. IsFreeplay is always 0 and WindowWidth always 1280,
 * whatever the config holds.
 */
fun buildGameStarterScript(config: GameLaunchConfig): String {
    // The observer is attached before the starter script is added, so the iframe that script
    // creates is styled when inserted. Its load listener fires only once and logs a marker to the
    // console. The 500 ms timeout after startGame then looks up gameIFrame by id and, if it
    // exists, applies the same styles again.
    return """
(function() {
    var html = document.documentElement;
    html.style.width = "100%";
    html.style.height = "100%";
    html.style.margin = "0";
    html.style.padding = "0";
    html.style.overflow = "hidden";
    
    var body = document.body;
    body.style.width = "100%";
    body.style.height = "100%";
    body.style.margin = "0";
    body.style.padding = "0";
    body.style.overflow = "hidden";
    body.style.position = "fixed";
    body.style.top = "0";
    body.style.left = "0";

    var container = document.createElement('div');
    container.id = "iframeContainer";
    container.style.width = "100%";
    container.style.height = "100%";
    container.style.margin = "0";
    container.style.padding = "0";
    container.style.position = "absolute";
    container.style.top = "0";
    container.style.left = "0";
    container.style.overflow = "hidden";
    body.appendChild(container);

    var observer = new MutationObserver(function(mutations) {
        mutations.forEach(function(mutation) {
            mutation.addedNodes.forEach(function(node) {
                if (node.nodeType === 1) { // Element node
                    if (node.id === "gameIFrame" || node.tagName === "IFRAME") {
                        node.style.width = "100%";
                        node.style.height = "100%";
                        node.style.border = "none";
                        node.style.margin = "0";
                        node.style.padding = "0";
                        node.style.position = "absolute";
                        node.style.top = "0";
                        node.style.left = "0";
                        // Oyun iframe'inin HTML'i yüklendiği an native tarafa
                        // haber ver — loading lottie bu marker ile kapanır
                        // (onConsoleMessage'da yakalanır).
                        node.addEventListener("load", function() {
                            console.log("MISLI_BS_GAME_LOADED");
                        }, { once: true });
                    }
                }
            });
        });
    });
    
    observer.observe(container, {
        childList: true,
        subtree: true
    });

    // external script ekle
    var script = document.createElement('script');
    script.src = "https://static-cdn.betsolutions.com/casino/GameStarter/Prod/gameStarter.min.js?v=18092019053918";
    
    script.onload = function() {
        var config = {
            Token: "${config.token}",
            MerchantId: ${config.merchantId},
            Lang: "${config.lang}",
            GameId: ${config.gameId},
            ProductId: ${config.productId},
            IsFreeplay: 0,
            Platform: "${config.platform}",
            IframeContainerId: "iframeContainer",
            IframeId: "gameIFrame",
            GameOpenType: "iframe",
            AuthUrl: "${config.authUrl}",
            WindowWidth: 1280,
            ResizeWindow: true
        };

        Charismatic.Casino.GameStarter.startGame(config);
        
        setTimeout(function() {
            var iframe = document.getElementById("gameIFrame");
            if (iframe) {
                iframe.style.width = "100%";
                iframe.style.height = "100%";
                iframe.style.border = "none";
                iframe.style.margin = "0";
                iframe.style.padding = "0";
                iframe.style.position = "absolute";
                iframe.style.top = "0";
                iframe.style.left = "0";
            }
        }, 500);
    };

    document.head.appendChild(script);

})();
"""
}
