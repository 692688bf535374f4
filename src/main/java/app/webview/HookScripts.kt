/*
 * Builds the page script that wraps window.fetch and XMLHttpRequest so each request and its
 * response are posted as JSON to the onApiEvent method of the bridge object named by bridgeName.
 * Every request posts a request event with URL, method and body, and each response posts its
 * status and body text as well. A window flag makes repeat injections into the same page do
 * nothing, and requests the page makes before the script runs are not seen.
 */
package app.webview

/**
 * Every hook step sits in its own try/catch, so a failure while posting or reading never breaks
 * the page's own request or its result.
 */
internal object HookScripts {

    fun hookScript(bridgeName: String): String = """
        (function(){
          if (window.__ACME_API_HOOK_INSTALLED__) { return; }
          window.__ACME_API_HOOK_INSTALLED__ = true;
          function safePost(payload){
            try {
              if (window.$bridgeName && typeof window.$bridgeName.onApiEvent === 'function') {
                window.$bridgeName.onApiEvent(JSON.stringify(payload));
              }
            } catch(e) {}
          }
          function absUrl(u){
            try { return new URL(u, (typeof location !== 'undefined' && location.href) ? location.href : '').href; }
            catch(e) { return u; }
          }
          // Hook fetch
          try {
            var origFetch = window.fetch;
            if (typeof origFetch === 'function') {
              window.fetch = function(input, init){
                var rawUrl = (typeof input === 'string') ? input : (input && (input.url || input.href)) || '';
                var url = absUrl(rawUrl);
                var method = (init && init.method) || (input && input.method) || 'GET';
                var body = (init && init.body) ? String(init.body) : null;
                safePost({type:'fetch_request', url: url, method: method, requestBody: body});
                return origFetch.apply(this, arguments).then(function(resp){
                  try {
                    var clone = resp.clone();
                    clone.text().then(function(txt){
                      safePost({type:'fetch_response', url: absUrl(resp.url || url), method: method, status: resp.status, requestBody: body, responseBody: txt});
                    }).catch(function(err){
                      safePost({type:'fetch_response', url: absUrl(resp.url || url), method: method, status: resp.status, requestBody: body, responseBody: '', responseError: String(err && err.message || err)});
                    });
                  } catch(e) {}
                  return resp;
                });
              };
            }
          } catch(e) {}
          // Hook XHR
          try {
            var OO = window.XMLHttpRequest && window.XMLHttpRequest.prototype.open;
            var OS = window.XMLHttpRequest && window.XMLHttpRequest.prototype.send;
            if (OO && OS) {
              window.XMLHttpRequest.prototype.open = function(method, url){
                this.__acme_method__ = method;
                this.__acme_url__ = absUrl(url);
                this.__acme_raw_url__ = url;
                return OO.apply(this, arguments);
              };
              window.XMLHttpRequest.prototype.send = function(body){
                var xhr = this;
                xhr.__acme_body__ = body ? String(body) : null;
                xhr.__acme_emitted__ = false;
                safePost({type:'xhr_request', url: xhr.__acme_url__, method: xhr.__acme_method__, requestBody: xhr.__acme_body__});
                function emitResp(){
                  if (xhr.__acme_emitted__) return;
                  xhr.__acme_emitted__ = true;
                  try {
                    var txt = null;
                    try { txt = (typeof xhr.responseText === 'string') ? xhr.responseText : null; } catch(_) {}
                    if (txt === null) {
                      try {
                        if (xhr.response && typeof xhr.response === 'string') txt = xhr.response;
                      } catch(_) {}
                    }
                    safePost({type:'xhr_response', url: xhr.__acme_url__, method: xhr.__acme_method__, status: xhr.status, requestBody: xhr.__acme_body__, responseBody: txt});
                  } catch(e) {}
                }
                try {
                  xhr.addEventListener('loadend', emitResp);
                } catch(_) {}
                var prev = xhr.onreadystatechange;
                xhr.onreadystatechange = function(){
                  if (xhr.readyState === 4) {
                    emitResp();
                  }
                  if (prev) { try { prev.apply(this, arguments); } catch(e) {} }
                };
                return OS.apply(this, arguments);
              };
            }
          } catch(e) {}
        })();
    """.trimIndent()
}
