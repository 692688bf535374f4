// Loaded by the bridge's loadLocalJsFile once a page has loaded, unless remote config gives
// "detect_ins_js": one download button (the image of js/dlImage) on the page types that the
// bridge's startReceiveData knows; a tap hands it the post's code from the address.
(function () {
    var button = document.getElementById('adaptation-dl-button');
    if (!button) {
        button = document.createElement('img');
        button.id = 'adaptation-dl-button';
        button.src = ADAPTATION_HOLDER.getDlImage();
        button.style.cssText = 'position:fixed;right:16px;bottom:96px;width:48px;height:48px;z-index:2147483647;';
        button.onclick = function () {
            var code = /\/(?:p|reel|reels)\/([\w-]+)/.exec(location.pathname);
            ADAPTATION_HOLDER.startReceiveData(JSON.stringify({cur: {code: code ? code[1] : ''}, index: 0}), 0, location.href);
        };
        document.body.appendChild(button);
    }
    button.style.display = /\/(?:p|reel|reels|stories)\//.test(location.pathname) ? 'block' : 'none';
})();
