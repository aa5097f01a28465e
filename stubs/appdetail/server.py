#!/usr/bin/env python3
"""Stand-in for the app-config server (not the real one, which can't be had here).

Answers POST /AppDetail/getappdetail.php by looking the posted `packagename` up in a data file
(apps.json beside this file, or the one given) and sending that app's record; a package the file
doesn't hold gets empty arrays. Usage: python3 server.py PORT [DATA_FILE]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "apps.json")
EMPTY = {"Data": [], "First_CAds": [], "Second_CAds": [], "Third_CAds": []}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/AppDetail/getappdetail.php":
            self.send_error(404)
            return
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        package = form.get("packagename", [""])[0]
        with open(DATA) as f:
            record = json.load(f).get(package, EMPTY)
        body = json.dumps(record).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("appdetail stand-in on port %d, data %s" % (server.server_port, DATA), flush=True)
    server.serve_forever()
