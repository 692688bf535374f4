/*
 * In mode 0, runs a script supplied by the caller in the app's web view and then installs a fixed
 * script that wraps XMLHttpRequest and fetch. Any other mode passes script to the webView object's
 * c method. Both fields are Object, so the mode decides their casts, and a wrong pairing throws
 * ClassCastException when run. The caller's script runs first, before the wrappers exist.
 */
package app.ui.handlers;

import webview.AppWebView;

import yads.pk0;
import yads.qk0;

public final class WebViewScriptInjector implements Runnable {
    public final int mode;

    public final Object webView;

    public final Object script;
    public WebViewScriptInjector(int i, Object obj, Object obj2) {
        this.mode = i;
        this.webView = obj;
        this.script = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppWebView appWebView = (AppWebView) this.webView;
                // The null callback means the script's result is discarded.
                appWebView.evaluateJavascript((String) this.script, null);
                // hooks XHR and fetch so page traffic is logged and saved-post responses reach ADAPTATION_HOLDER
                appWebView.evaluateJavascript("    (function() {\n    // 保存原始方法引用\n    var originalOpen = XMLHttpRequest.prototype.open;\n    var originalSend = XMLHttpRequest.prototype.send;\n    var originalSetRequestHeader = XMLHttpRequest.prototype.setRequestHeader;\n    // 存储请求头\n    XMLHttpRequest.prototype.setRequestHeader = function() {\n        if (!this._headers) this._headers = {};\n        this._headers[arguments[0]] = arguments[1];\n        return originalSetRequestHeader.apply(this, arguments);\n    };\n    \n    XMLHttpRequest.prototype.open = function() {\n        this._method = arguments[0];\n        this._url = arguments[1];\n        return originalOpen.apply(this, arguments);\n    };\n    \n    XMLHttpRequest.prototype.send = function() {\n        var self = this;\n        var requestData = {\n            type: 'XHR',\n            method: this._method,\n            url: this._url,\n            headers: this._headers || {},\n            body: arguments[0] ? String(arguments[0]) : null,\n            startTime: new Date().getTime()\n        };\n        if(this._url === '/graphql/query'){\n            console.log('inject request data: ', JSON.stringify({requestData:requestData}))\n        }\n        // 添加事件监听器捕获响应\n        this.addEventListener('load', function() {\n            var responseData = {\n                status: this.status,\n                statusText: this.statusText,\n                responseURL: this.responseURL,\n                responseType: this.responseType,\n                response: this.response,\n                responseText: this.responseText,\n                duration: new Date().getTime() - requestData.startTime\n            };\n            \n            if(this.responseURL === 'https://www.instagram.com/graphql/query' || this.responseURL.startsWith('https://www.instagram.com/api/v1/feed/saved/posts/')){\n                console.log('inject request response: ', JSON.stringify({url: this._url, currentUrl: window.location.href}))\n                ADAPTATION_HOLDER.storeCollectList(window.location.href, JSON.stringify({response: responseData}))\n            }\n            console.log(JSON.stringify({\n                request: this.responseURL,\n                response: responseData\n            }));\n        });\n        \n        this.addEventListener('error', function() {\n            console.log(JSON.stringify({\n                request: requestData,\n                error: 'Network request failed'\n            }));\n        });\n        \n        return originalSend.apply(this, arguments);\n    };\n    \n    // 拦截Fetch API\n    var originalFetch = window.fetch;\n    window.fetch = function(input, init) {\n        var url = typeof input === 'string' ? input : input.url;\n        var options = init || {};\n        var method = options.method || 'GET';\n        var headers = {};\n        var startTime = new Date().getTime();\n        if (options.headers) {\n            if (options.headers instanceof Headers) {\n                options.headers.forEach(function(value, key) {\n                    headers[key] = value;\n                });\n            } else {\n                headers = options.headers;\n            }\n        }\n        \n        var requestData = {\n            type: 'Fetch',\n            method: method,\n            url: url,\n            headers: headers,\n            body: options.body ? String(options.body) : null,\n            startTime: startTime\n        };\n        \n        return originalFetch(input, init).then(function(response) {\n            return response.clone().text().then(function(text) {\n                var responseData = {\n                    status: response.status,\n                    statusText: response.statusText,\n                    url: response.url,\n                    headers: Object.fromEntries(response.headers.entries()),\n                    body: text,\n                    duration: new Date().getTime() - startTime\n                };\n               \n                console.log(JSON.stringify({\n                    response: responseData\n                }));\n                return response;\n            });\n        }).catch(function(error) {\n            console.log(JSON.stringify({\n                request: requestData,\n                error: error.toString()\n            }));\n            throw error;\n        });\n    };\n})();", null);
                // Each run wraps the already-wrapped functions again. Running mode 0 twice on one
                // page therefore nests the wrappers and logs every request twice.
                break;
            default:
                ((pk0) this.webView).c((qk0) this.script);
                return;

        }
    }
}
