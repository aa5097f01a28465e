#!/usr/bin/env python3
"""Stand-in for the app-config server (not the real one, which can't be had here).

Answers POST /AppDetail/getappdetail.php by looking the posted `packagename` up in a data file
(apps.json beside this file, or the one given) and sending that app's record; a package the file
doesn't hold gets empty arrays; each "{server}" in the record becomes this server's own address.
Answers GET /NAME.png with that image from beside this file (the custom ads' placeholders).
Usage: python3 server.py PORT [DATA_FILE]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "apps.json")
EMPTY = {"Data": [], "First_CAds": [], "Second_CAds": [], "Third_CAds": []}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        image = os.path.join(HERE, os.path.basename(self.path))
        if not image.endswith(".png") or not os.path.isfile(image):
            self.send_error(404)
            return
        with open(image, "rb") as f:
            self.answer(f.read(), "image/png")

    def do_POST(self):
        if self.path != "/AppDetail/getappdetail.php":
            self.send_error(404)
            return
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        package = form.get("packagename", [""])[0]
        with open(DATA) as f:
            record = json.load(f).get(package, EMPTY)
        body = json.dumps(record).replace("{server}", "http://%s:%d" % self.server.server_address)
        self.answer(body.encode(), "application/json")

    def answer(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("appdetail stand-in on port %d, data %s" % (server.server_port, DATA), flush=True)
    server.serve_forever()
