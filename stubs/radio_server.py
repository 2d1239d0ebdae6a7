# Stand-in for the radio API server (api.radio.example can't be had): answers the app's calls from radio.json
# as {"state": 1, "data": ...} with whole URLs, serves www/, and else answers state 0.
import json, os, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

os.chdir(os.path.dirname(os.path.abspath(__file__)))
DATA = json.load(open("radio.json"))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        songs = re.fullmatch(r"/radio/(\d+)/songs", url.path)
        file = "www/" + os.path.basename(url.path)
        data = None
        if url.path == "/radios":
            data = DATA["radios"]
        elif songs:
            data = next((r["songs"] for r in DATA["radios"] if r["radioId"] == int(songs[1])), None)
        elif url.path == "/banners":
            data = [b for b in DATA["banners"] if [str(b["location"])] == parse_qs(url.query).get("location")]
        self.send_response(200)
        self.end_headers()
        if os.path.isfile(file):
            self.wfile.write(open(file, "rb").read())
        else:
            reply = json.dumps({"state": int(data is not None), "data": data})
            self.wfile.write(reply.replace('"/', '"http://%s/' % self.headers["Host"]).encode())


ThreadingHTTPServer(("127.0.0.1", 8765), Handler).serve_forever()
