// Builds the parser chain of a link. Input (atlasJsInput): {"url": ..., "parserSettings": {"primary": [...],
// "optional": {...}}}. Output: the JSON list of the parser items to run, here the primary items in their order.
(function () {
    var input = JSON.parse(atlasJsInput);
    var settings = input.parserSettings || {};
    return JSON.stringify(settings.primary || []);
})();
